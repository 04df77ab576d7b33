// Stand-in of the framework's view context: one request for a named view.
package com.zoho.yali.core.view;

import com.zoho.yali.config.view.ViewConfig;
import com.zoho.yali.core.state.Parameters;

import java.util.HashMap;
import java.util.Map;

public class ViewContext
{
    private final String viewName;
    private final String mode;
    private final Parameters viewParameters;
    private final Map<String, Object> transientState = new HashMap<>();

    private ViewContext(Builder builder)
    {
        viewName = builder.viewName;
        mode = builder.mode;
        viewParameters = builder.viewParameters;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    public String viewName()
    {
        return viewName;
    }

    /**
     * Null for the default mode.
     */
    public String mode()
    {
        return mode;
    }

    public Parameters viewParameters()
    {
        return viewParameters;
    }

    public ViewConfig viewConfig()
    {
        return ViewConfig.of(viewName);
    }

    public void setTransientState(String key, Object value)
    {
        transientState.put(key, value);
    }

    public Object getTransientState(String key)
    {
        return transientState.get(key);
    }

    public boolean isMultiDSView()
    {
        return viewConfig().dataSources().length() > 1;
    }

    public static class Builder
    {
        private String viewName;
        private String mode;
        private Parameters viewParameters;

        public Builder viewName(String viewName)
        {
            this.viewName = viewName;
            return this;
        }

        public Builder mode(String mode)
        {
            this.mode = mode;
            return this;
        }

        public Builder viewParameters(Parameters viewParameters)
        {
            this.viewParameters = viewParameters;
            return this;
        }

        public ViewContext build()
        {
            return new ViewContext(this);
        }
    }
}
