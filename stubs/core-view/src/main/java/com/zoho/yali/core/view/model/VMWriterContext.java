// Stand-in of the framework's writer context: what the page's writer hands to each model writer.
package com.zoho.yali.core.view.model;

import java.util.HashMap;
import java.util.Map;

public class VMWriterContext
{
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value)
    {
        values.put(key, value);
    }

    public Object get(String key)
    {
        return values.get(key);
    }
}
