/*
 * Holds one record count as a view model; setCount returns the same instance, so a caller can set
 * the count and return the model in one expression.
 */
package com.zoho.yali.component.table.navig;

import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;

public class CountViewModel extends ViewModel
{
    /**
     * Stays zero until setCount is called.
     */
    private long count;
    public CountViewModel(ViewContext viewContext, UicontrolConfig uiControlConfig)
    {
        super(viewContext,uiControlConfig);
    }

    public long getCount()
    {
        return count;
    }

    public CountViewModel setCount(long count)
    {
        this.count = count;
        return this;
    }
}
