/**
 * Stand-in of the framework's configuration module: views read from a views JSON file.
 */
module com.zoho.yali.config {
    requires transitive org.json;
    exports com.zoho.yali.config;
    exports com.zoho.yali.config.base;
    exports com.zoho.yali.config.base.globalconfig;
    exports com.zoho.yali.config.view;
}
