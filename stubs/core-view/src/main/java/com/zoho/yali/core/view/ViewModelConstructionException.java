// Stand-in of the framework's view model construction failure.
package com.zoho.yali.core.view;

public class ViewModelConstructionException extends Exception
{
    public ViewModelConstructionException(String message)
    {
        super(message);
    }
}
