/**
 * Declares the table navigation module. It exports its main package plus action and JSON model
 * packages, and depends on Yali core, configuration and table modules, Jackson, org.json,
 * java.logging and the servlet API.
 */
module com.zoho.yali.component.table.navig {
    requires com.zoho.yali.core.view;
    requires com.zoho.yali.config;
    requires com.zoho.yali.core.view.uicontrol.chain;
    requires com.zoho.yali.component.table;
    requires com.fasterxml.jackson.core;
    requires java.logging;
    requires java.servlet;
    requires com.zoho.yali.core.action;
    requires com.zoho.yali.core.action.web;
    requires com.zoho.yali.core.web;
    requires com.zoho.yali.core.ds.twodimensional;
    requires org.json;
    exports com.zoho.yali.component.table.navig;
    exports com.zoho.yali.component.table.navig.action;
    exports com.zoho.yali.component.table.navig.model.json;
}
