// Stand-in of the framework's error code.
package com.zoho.yali.core.exception;

public class YErrorCode
{
    private final String code;
    private final String message;

    protected YErrorCode(String code, String message)
    {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString()
    {
        return code + ": " + message;
    }
}
