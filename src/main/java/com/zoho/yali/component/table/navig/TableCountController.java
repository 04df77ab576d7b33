/*
 * Produces a CountViewModel holding the total record count of a single data-source table view.
 * getViewModel rejects views that fail the parent's validation, then customises the data-source
 * context through the parent. getCustomisedViewModel then asks that context's data fetcher for the
 * total and stores it in the model.
 */
package com.zoho.yali.component.table.navig;

import com.zoho.yali.component.table.TableCoreController;
import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.core.ds.twodimensional.SingleDS2DContext;
import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.DSContextException;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.ViewModelConstructionException;

import java.util.logging.Logger;

public class TableCountController extends TableCoreController
{
    private static final Logger OUT = Logger.getLogger(TableCountController.class.getName());

    public TableCountController(UicontrolConfig uiControlConfig)
    {
        super(uiControlConfig);
    }

    @Override
    public ViewModel getViewModel(ViewContext viewContext, DSContext dsContext) throws ViewModelConstructionException
    {
        if(!super.validate(viewContext))// As this is single Data Source Controller, no need to check for supporting multiDS
        {
            throw new ViewModelConstructionException("CountController is a single data-source controller."+
                    "It cannot be run in multiple data-source environment");
        }
        try
        {
            // The context is customised before the count is fetched, because the fetcher uses the
            // customised context. Only a DSContextException is wrapped here.
            return getCustomisedViewModel(new CountViewModel(viewContext, uiControlConfig()), getCustomisedDSContext(viewContext,dsContext));
        }
        catch (DSContextException e)
        {
            ViewModelConstructionException ex = new ViewModelConstructionException("Exception while constructing ViewModel of the view: "+viewContext.viewName());
            ex.addSuppressed(e);
            throw ex;
        }
    }

    @Override
    public ViewModel getCustomisedViewModel(ViewModel viewModel, DSContext dsContext)
    {
        CountViewModel countViewModel = (CountViewModel)viewModel;
        ViewContext viewContext = countViewModel.viewContext();
        // The context must be a SingleDS2DContext; the fetcher receives both the view context and
        // the customised data-source context.
        long totalCount = ((SingleDS2DContext)dsContext).dataFetcher().getTotalRecordsCountOfView(viewContext, dsContext);
        // Logged at FINE, so it appears only when that level is enabled for this logger.
        OUT.fine(String.format("Count fetched for the view: %s on %s mode : %d",viewContext.viewName(),viewContext.mode(),totalCount));
        return countViewModel.setCount(totalCount);
    }
}
