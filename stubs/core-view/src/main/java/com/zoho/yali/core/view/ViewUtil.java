// Stand-in of the framework's view utilities: controllers and data-source contexts are made by
// class name, as the configuration names them.
package com.zoho.yali.core.view;

import com.zoho.yali.config.UicontrolConfig;

import java.lang.reflect.InvocationTargetException;

public final class ViewUtil
{
    private ViewUtil()
    {
    }

    /**
     * The controller that the uicontrol names for the mode, or null when it names none.
     */
    public static ViewController getController(UicontrolConfig uiControlConfig, String mode)
    {
        String className = uiControlConfig.controller(mode);
        return className == null ? null : (ViewController) create(className, UicontrolConfig.class, uiControlConfig);
    }

    /**
     * A two-dimensional context over the view's first data source.
     */
    public static DSContext getDSContext(ViewContext viewContext)
    {
        return (DSContext) create("com.zoho.yali.core.ds.twodimensional.SingleDS2DContext", ViewContext.class, viewContext);
    }

    private static Object create(String className, Class<?> parameterType, Object argument)
    {
        try
        {
            return Class.forName(className).getConstructor(parameterType).newInstance(argument);
        }
        catch (InvocationTargetException e)
        {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }
}
