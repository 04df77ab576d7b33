/**
 * Stand-in of the framework's actions.
 */
module com.zoho.yali.core.action {
    requires transitive com.zoho.yali.core.view;
    exports com.zoho.yali.core.action;
}
