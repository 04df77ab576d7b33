// Stand-in of the framework's checked exception.
package com.zoho.yali.core.exception;

public class YException extends Exception
{
    public YException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
