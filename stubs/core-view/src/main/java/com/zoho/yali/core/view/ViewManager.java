// Stand-in of the framework's view manager.
package com.zoho.yali.core.view;

public final class ViewManager
{
    private ViewManager()
    {
    }

    /**
     * Built by the controller that the view's own uicontrol names for the context's mode.
     */
    public static ViewModel getViewModel(ViewContext viewContext, DSContext dsContext) throws ViewModelConstructionException
    {
        ViewController controller = ViewUtil.getController(viewContext.viewConfig().uicontrol(), viewContext.mode());
        if (controller == null)
        {
            throw new ViewModelConstructionException("View '" + viewContext.viewName() + "' names no controller for mode " + viewContext.mode());
        }
        return controller.getViewModel(viewContext, dsContext);
    }
}
