// Stand-in of the framework's chain runner over the sub-uicontrols of its uicontrol.
package com.zoho.yali.core.view.uicontrol.chain;

import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.DSContextException;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewController;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.ViewModelConstructionException;
import com.zoho.yali.core.view.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ChainableViewController extends ViewController
{
    public ChainableViewController(UicontrolConfig uiControlConfig)
    {
        super(uiControlConfig);
    }

    /**
     * Each sub-controller for the mode that validates customises the context in turn; the first
     * of them builds the model from the final context, and each later one customises that model.
     */
    @Override
    public ViewModel getViewModel(ViewContext viewContext, DSContext dsContext) throws ViewModelConstructionException
    {
        List<YaliChainableController> chain = new ArrayList<>();
        for (UicontrolConfig subConfig : uiControlConfig().uicontrols())
        {
            YaliChainableController controller = (YaliChainableController) ViewUtil.getController(subConfig, viewContext.mode());
            if (controller != null && controller.validate(viewContext))
            {
                chain.add(controller);
            }
        }
        if (chain.isEmpty())
        {
            throw new ViewModelConstructionException("No sub-controller applies to the view: " + viewContext.viewName());
        }
        DSContext customDSContext = dsContext;
        try
        {
            for (YaliChainableController controller : chain)
            {
                customDSContext = controller.getCustomisedDSContext(viewContext, customDSContext);
            }
        }
        catch (DSContextException e)
        {
            throw new ViewModelConstructionException("Data-source context failed for the view: " + viewContext.viewName());
        }
        ViewModel viewModel = chain.get(0).getViewModel(viewContext, customDSContext);
        for (YaliChainableController controller : chain.subList(1, chain.size()))
        {
            viewModel = controller.getCustomisedViewModel(viewModel, customDSContext);
        }
        return viewModel;
    }
}
