// Stand-in of the framework's navigation configuration of a view.
package com.zoho.yali.config.view;

import com.zoho.yali.config.base.YCJSONObject;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class NavigConfig
{
    private final JSONObject json;

    NavigConfig(JSONObject json)
    {
        this.json = json;
    }

    public boolean isNull()
    {
        return json == null;
    }

    public boolean fetchAllRows()
    {
        return json.optBoolean("fetchAllRows");
    }

    /**
     * The allowed page lengths.
     */
    public List<Integer> pageLength()
    {
        List<Integer> pageLengths = new ArrayList<>();
        JSONArray array = json.optJSONArray("pageLength");
        for (int i = 0; array != null && i < array.length(); i++)
        {
            pageLengths.add(array.getInt(i));
        }
        return pageLengths;
    }

    public Integer defaultPageLength()
    {
        return json.has("defaultPageLength") ? json.getInt("defaultPageLength") : null;
    }

    public YCJSONObject properties()
    {
        JSONObject properties = json.optJSONObject("properties");
        return properties == null ? null : new YCJSONObject(properties);
    }
}
