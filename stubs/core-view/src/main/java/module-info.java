/**
 * Stand-in of the framework's view core: view contexts, models, controllers and their writers.
 */
module com.zoho.yali.core.view {
    requires transitive com.zoho.yali.config;
    exports com.zoho.yali.core.view;
    exports com.zoho.yali.core.view.model;
    exports com.zoho.yali.core.state;
    exports com.zoho.yali.core.exception;
}
