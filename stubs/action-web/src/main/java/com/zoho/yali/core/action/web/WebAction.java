// Stand-in of the framework's web action, run for an HTTP request.
package com.zoho.yali.core.action.web;

import com.zoho.yali.core.action.ActionContext;
import com.zoho.yali.core.exception.YException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface WebAction
{
    void execute(ActionContext actionContext, HttpServletRequest request, HttpServletResponse response) throws YException;
}
