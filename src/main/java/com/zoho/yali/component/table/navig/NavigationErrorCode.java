/*
 * Defines the navigation error codes as constants. Each code joins the prefix NAVIG with a
 * three-digit number, so INVALID_PAGE_LENGTH carries NAVIG001 and its message.
 */
package com.zoho.yali.component.table.navig;

import com.zoho.yali.core.exception.YErrorCode;

public class NavigationErrorCode extends YErrorCode
{

    private static final String ERROR_PREFIX = "NAVIG";

    public static final NavigationErrorCode INVALID_PAGE_LENGTH =
            new NavigationErrorCode("001"
                    , "The view cannot be rendered using the requested page length.");

    public static final NavigationErrorCode BOTH_PL_FA_RECEIVED =
            new NavigationErrorCode("002"
                    , "Only one of Page-Length (_PL) and Fetch-All-rows (_FA) parameters is allowed at a time.");

    public static final NavigationErrorCode FETCH_ALL_ROWS_DISABLED =
            new NavigationErrorCode("003"
                    , "Fetching all rows is not enabled for this view");

    /**
     * The constructor is package-private, so codes can only be declared inside this package.
     */
    NavigationErrorCode(String errorCode, String message)
    {
        super(ERROR_PREFIX + errorCode, message);
    }
}
