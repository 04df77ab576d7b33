/**
 * Stand-in of the framework's two-dimensional data sources: rows given in the views file.
 */
module com.zoho.yali.core.ds.twodimensional {
    requires transitive com.zoho.yali.core.view;
    exports com.zoho.yali.core.ds.twodimensional;
}
