/*
 * Builds a view context from the action parameters "source" and "mode", opens a data-source
 * context, obtains the count view model and prints its count as the raw response body; any failure
 * is wrapped in a YException.
 */
package com.zoho.yali.component.table.navig.action;

import com.zoho.yali.component.table.navig.CountViewModel;
import com.zoho.yali.core.action.ActionContext;
import com.zoho.yali.core.action.web.WebAction;
import com.zoho.yali.core.exception.YException;
import com.zoho.yali.core.state.Parameters;
import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewManager;
import com.zoho.yali.core.view.ViewUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetCount implements WebAction {
  public void execute(ActionContext actionContext, HttpServletRequest request, HttpServletResponse response) throws YException {
    Parameters params = actionContext.getActionParameters();
    ViewContext viewContext = ViewContext.builder().viewName(params.getAsString("source")).mode(params.getAsString("mode")).viewParameters(params).build();
    // The request context path is stored as transient state before the model is built, so view
    // code can read it.
    viewContext.setTransientState("context-dir-name", request.getContextPath());
    try {
      // The DSContext is closed after the count is printed.
      try (DSContext dsContext = ViewUtil.getDSContext(viewContext)) {
        // The source view must yield a CountViewModel; otherwise the cast fails and is wrapped
        // below.
        CountViewModel model = (CountViewModel) ViewManager.getViewModel(viewContext, dsContext);
        response.getOutputStream().print(model.getCount());
      }
    } catch (Exception e) {
      throw new YException("Exception occurred when getting model for count", e);
    }
  }
}
