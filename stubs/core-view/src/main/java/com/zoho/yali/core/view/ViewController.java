// Stand-in of the framework's base view controller, made with the uicontrol that names it.
package com.zoho.yali.core.view;

import com.zoho.yali.config.UicontrolConfig;

public abstract class ViewController
{
    private final UicontrolConfig uiControlConfig;

    protected ViewController(UicontrolConfig uiControlConfig)
    {
        this.uiControlConfig = uiControlConfig;
    }

    public UicontrolConfig uiControlConfig()
    {
        return uiControlConfig;
    }

    public abstract ViewModel getViewModel(ViewContext viewContext, DSContext dsContext) throws ViewModelConstructionException;
}
