// Stand-in of the framework's table core controller: builds the table's model from the records in
// the context's range.
package com.zoho.yali.component.table;

import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.core.ds.twodimensional.DataFetcher;
import com.zoho.yali.core.ds.twodimensional.Range;
import com.zoho.yali.core.ds.twodimensional.SingleDS2DContext;
import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.ViewModelConstructionException;
import com.zoho.yali.core.view.uicontrol.chain.YaliChainableController;

public class TableCoreController extends YaliChainableController
{
    public TableCoreController(UicontrolConfig uiControlConfig)
    {
        super(uiControlConfig);
    }

    /**
     * True for a single-data-source view.
     */
    @Override
    public boolean validate(ViewContext viewContext)
    {
        return !viewContext.isMultiDSView();
    }

    @Override
    public ViewModel getViewModel(ViewContext viewContext, DSContext dsContext) throws ViewModelConstructionException
    {
        SingleDS2DContext context = (SingleDS2DContext) dsContext;
        Range range = context.getRange() == null ? new Range(1, -1) : context.getRange();
        DataFetcher dataFetcher = context.dataFetcher();
        TableViewData tableViewData = new TableViewData(dataFetcher.getRecords(range), range.getStartIndex(),
                range.getCount(), dataFetcher.getTotalRecordsCountOfView(viewContext, dsContext));
        return new TableViewModel(viewContext, uiControlConfig(), tableViewData);
    }
}
