/*
 * Builds a view model by walking the view's configured sub-controllers in order and keeping those
 * whose validate accepts the view context. Each accepted controller receives the data-source
 * context produced by the previously accepted one, so customisations stack in configuration order.
 * The last accepted controller then builds the view model from the fully customised context. If no
 * controller accepts, construction fails.
 */
package com.zoho.yali.component.table.navig;

import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.DSContextException;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.ViewModelConstructionException;
import com.zoho.yali.core.view.ViewUtil;
import com.zoho.yali.core.view.uicontrol.chain.ChainableViewController;
import com.zoho.yali.core.view.uicontrol.chain.YaliChainableController;

import java.util.List;

public class FetchCountFlowController extends ChainableViewController
{

    public FetchCountFlowController(UicontrolConfig uiControlConfig)
    {
        super(uiControlConfig);
    }

    @Override
    public ViewModel getViewModel(ViewContext viewContext, DSContext dsContext) throws ViewModelConstructionException
    {
        // An empty list raises IllegalArgumentException rather than
        // ViewModelConstructionException, so callers catching only the latter will not handle it.
        List<UicontrolConfig> uiControlConfigs = viewContext.viewConfig().uicontrol().uicontrols();
        if(uiControlConfigs.isEmpty())
        {
            throw new IllegalArgumentException("Given view context has no sub-UIControls defined.");
        }
        DSContext customDSContext = dsContext;
        YaliChainableController coreUIController = null;
        for(UicontrolConfig uiControlConfig : uiControlConfigs)
        {
            // The cast requires every configured non-null controller to be a
            // YaliChainableController; any other type raises ClassCastException.
            YaliChainableController subUIComponentController =
                    (YaliChainableController) ViewUtil.getController(uiControlConfig, viewContext.mode());
            if(subUIComponentController != null && subUIComponentController.validate(viewContext))
            {
                coreUIController = subUIComponentController;
                try
                {
                    customDSContext = subUIComponentController.getCustomisedDSContext(viewContext, customDSContext);
                }
                catch (DSContextException e)
                {
                    // The DSContextException is attached as a suppressed exception, not as the
                    // cause, so stack traces list it under Suppressed.
                    ViewModelConstructionException ex = new ViewModelConstructionException("Exception while constructing ViewModel of the view: "+viewContext.viewName());
                    ex.addSuppressed(e);
                    throw ex;
                }
            }
            
        }
        // After the loop this holds the last controller that validated, and only that one builds
        // the model.
        if (coreUIController != null) {
            return coreUIController.getViewModel(viewContext, customDSContext);
        }
        throw new ViewModelConstructionException("There seems to be no Core UIController. Make sure the controllers to fetch count model are configured properly");
    }
}
