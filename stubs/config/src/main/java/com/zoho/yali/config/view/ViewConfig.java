// Stand-in of the framework's view configuration, over one view of a loaded views file.
package com.zoho.yali.config.view;

import com.zoho.yali.config.UicontrolConfig;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class ViewConfig
{
    private static final Map<String, ViewConfig> VIEWS = new HashMap<>();
    private final JSONObject json;

    private ViewConfig(JSONObject json)
    {
        this.json = json;
    }

    /**
     * Loads every view of a views file, a JSON object of views by name.
     */
    public static void load(Path viewsFile) throws IOException
    {
        JSONObject views = new JSONObject(Files.readString(viewsFile));
        for (String viewName : views.keySet())
        {
            VIEWS.put(viewName, new ViewConfig(views.getJSONObject(viewName)));
        }
    }

    public static ViewConfig of(String viewName)
    {
        ViewConfig viewConfig = VIEWS.get(viewName);
        if (viewConfig == null)
        {
            throw new IllegalArgumentException("No view named '" + viewName + "' is loaded");
        }
        return viewConfig;
    }

    /**
     * Never null; isNull() tells that the view has no navigation.
     */
    public NavigConfig navig()
    {
        return new NavigConfig(json.optJSONObject("navig"));
    }

    public boolean noCount()
    {
        return json.optBoolean("noCount");
    }

    public UicontrolConfig uicontrol()
    {
        return new UicontrolConfig(json.getJSONObject("uicontrol"));
    }

    public JSONArray dataSources()
    {
        return json.getJSONArray("ds");
    }
}
