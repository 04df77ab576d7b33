// Stand-in of the framework's global configuration: settings are Java system properties.
package com.zoho.yali.config.base.globalconfig;

public class GlobalYConfig
{
    /**
     * The setting as a Boolean, null when it is not given.
     */
    public Boolean getBoolean(String key)
    {
        String value = System.getProperty(key);
        return value == null ? null : Boolean.valueOf(value);
    }
}
