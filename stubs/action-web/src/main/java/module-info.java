/**
 * Stand-in of the framework's web actions.
 */
module com.zoho.yali.core.action.web {
    requires transitive com.zoho.yali.core.action;
    requires transitive java.servlet;
    exports com.zoho.yali.core.action.web;
}
