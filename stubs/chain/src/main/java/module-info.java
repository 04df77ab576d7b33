/**
 * Stand-in of the framework's chain of uicontrol controllers.
 */
module com.zoho.yali.core.view.uicontrol.chain {
    requires transitive com.zoho.yali.core.view;
    exports com.zoho.yali.core.view.uicontrol.chain;
}
