// Stand-in of the framework's two-dimensional data-source context.
package com.zoho.yali.core.ds.twodimensional;

import com.zoho.yali.core.view.DSContext;

public interface TwoDContext extends DSContext
{
    /**
     * Null when neither the data source's query nor a controller set one.
     */
    Range getRange();

    void setRange(Range range);

    /**
     * True when the data source's query gave a range.
     */
    boolean isDsRangePresent();
}
