package com.zoho.yali.component.table.navig;

/**
 * Request parameter names read by NavigController; _PL and _FA are rejected when sent together.
 */
public class NavigConstants {
    public static final String PARAM_FROMINDEX  = "_FI";    // parameter to get from which index the data have to be fetched
    public static final String PARAM_PAGENO     = "_PN";    // parameter to get pagination number of the table.
    public static final String PARAM_PAGELENGTH = "_PL";      //parameter to get no of records in one page.
    /**
     * true requests every row; false falls back to the default page length.
     */
    public static final String PARAM_FETCH_ALL  = "_FA";
    public static final String ONE_TO_ONE       = "oneToOne";


}
