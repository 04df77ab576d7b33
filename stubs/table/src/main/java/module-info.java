/**
 * Stand-in of the framework's table component: the core controller and the table's model.
 */
module com.zoho.yali.component.table {
    requires transitive com.zoho.yali.core.view.uicontrol.chain;
    requires transitive com.zoho.yali.core.ds.twodimensional;
    exports com.zoho.yali.component.table;
}
