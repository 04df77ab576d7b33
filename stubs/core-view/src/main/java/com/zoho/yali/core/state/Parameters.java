// Stand-in of the framework's parameters, made from request parameters.
package com.zoho.yali.core.state;

import java.util.Map;

public class Parameters
{
    private final Map<String, String[]> values;

    public Parameters(Map<String, String[]> values)
    {
        this.values = values;
    }

    /**
     * The first value of the parameter, null when absent.
     */
    public String getAsString(String name)
    {
        String[] value = values.get(name);
        return value == null || value.length == 0 ? null : value[0];
    }

    public Integer getAsInt(String name)
    {
        String value = getAsString(name);
        return value == null ? null : Integer.valueOf(value);
    }

    public Boolean getAsBoolean(String name)
    {
        String value = getAsString(name);
        return value == null ? null : Boolean.valueOf(value);
    }
}
