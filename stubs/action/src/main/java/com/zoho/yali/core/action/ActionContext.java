// Stand-in of the framework's action context.
package com.zoho.yali.core.action;

import com.zoho.yali.core.state.Parameters;

public class ActionContext
{
    private final Parameters actionParameters;

    public ActionContext(Parameters actionParameters)
    {
        this.actionParameters = actionParameters;
    }

    public Parameters getActionParameters()
    {
        return actionParameters;
    }
}
