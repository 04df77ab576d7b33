// Stand-in of the framework's global configuration factory.
package com.zoho.yali.config.base.globalconfig;

public class GlobalYConfigFactory
{
    public static GlobalYConfig getGlobalConfig()
    {
        return new GlobalYConfig();
    }
}
