// Stand-in of the framework's table view model.
package com.zoho.yali.component.table;

import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;

public class TableViewModel extends ViewModel
{
    private final TableViewData tableViewData;

    public TableViewModel(ViewContext viewContext, UicontrolConfig uiControlConfig, TableViewData tableViewData)
    {
        super(viewContext, uiControlConfig);
        this.tableViewData = tableViewData;
    }

    public TableViewData tableViewData()
    {
        return tableViewData;
    }
}
