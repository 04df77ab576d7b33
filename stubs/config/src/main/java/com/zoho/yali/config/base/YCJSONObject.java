// Stand-in of the framework's configuration JSON object: a copy of an org.json object.
package com.zoho.yali.config.base;

import org.json.JSONObject;

public class YCJSONObject extends JSONObject
{
    public YCJSONObject(JSONObject json)
    {
        super(json, json.keySet().toArray(new String[0]));
    }
}
