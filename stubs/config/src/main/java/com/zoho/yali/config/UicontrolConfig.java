// Stand-in of the framework's uicontrol configuration: the controller class named for each mode
// and the sub-uicontrols.
package com.zoho.yali.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class UicontrolConfig
{
    private final JSONObject json;

    public UicontrolConfig(JSONObject json)
    {
        this.json = json;
    }

    public List<UicontrolConfig> uicontrols()
    {
        List<UicontrolConfig> uicontrols = new ArrayList<>();
        JSONArray array = json.optJSONArray("uicontrols");
        for (int i = 0; array != null && i < array.length(); i++)
        {
            uicontrols.add(new UicontrolConfig(array.getJSONObject(i)));
        }
        return uicontrols;
    }

    /**
     * The controller class name for the mode, a null mode being "default"; null when none is named.
     */
    public String controller(String mode)
    {
        JSONObject controllers = json.optJSONObject("controller");
        return controllers == null ? null : controllers.optString(mode == null ? "default" : mode, null);
    }
}
