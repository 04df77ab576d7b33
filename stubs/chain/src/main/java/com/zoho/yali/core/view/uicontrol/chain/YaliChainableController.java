// Stand-in of the framework's chainable controller: a link of a chain that may customise the
// data-source context and the model.
package com.zoho.yali.core.view.uicontrol.chain;

import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.DSContextException;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewController;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.ViewModelConstructionException;

public abstract class YaliChainableController extends ViewController
{
    protected YaliChainableController(UicontrolConfig uiControlConfig)
    {
        super(uiControlConfig);
    }

    public abstract boolean validate(ViewContext viewContext);

    public DSContext getCustomisedDSContext(ViewContext viewContext, DSContext dsContext) throws DSContextException
    {
        return dsContext;
    }

    public ViewModel getCustomisedViewModel(ViewModel viewModel, DSContext dsContext)
    {
        return viewModel;
    }

    @Override
    public ViewModel getViewModel(ViewContext viewContext, DSContext dsContext) throws ViewModelConstructionException
    {
        throw new ViewModelConstructionException(getClass().getName() + " builds no view model of its own");
    }
}
