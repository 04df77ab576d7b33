/*
 * Applies page navigation to a table view in a controller chain, taking part only when the view
 * has a navigation configuration. Before data is fetched, getCustomisedDSContext rewrites the
 * two-dimensional data-source range from the request's _FI, _PN, _PL and _FA parameters.
 * Afterwards, getCustomisedViewModel attaches a NavigationModel built from the table's fetched
 * data.
 */
package com.zoho.yali.component.table.navig;

import com.zoho.yali.component.table.TableViewModel;
import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.config.base.globalconfig.GlobalYConfigFactory;
import com.zoho.yali.config.view.NavigConfig;
import com.zoho.yali.core.ds.twodimensional.Range;
import com.zoho.yali.core.ds.twodimensional.TwoDContext;
import com.zoho.yali.core.state.Parameters;
import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.uicontrol.chain.YaliChainableController;

import java.util.List;
import java.util.Optional;
import java.util.logging.Logger;

public class NavigController extends YaliChainableController {


    public NavigController(UicontrolConfig uiControlConfig)
    {
        super(uiControlConfig);
    }

    private static final Logger OUT = Logger.getLogger(NavigController.class.getName());

    @Override
    public boolean validate(ViewContext viewCtx) {
        // The view component must have a page navigation configuration
        if (viewCtx.viewConfig().navig().isNull()) {
            return false;
        }
        return true;
    }

    @Override
    public DSContext getCustomisedDSContext(ViewContext viewCtx, DSContext dsContext) {
        // The context must be a TwoDContext; this instance is changed in place and returned.
        TwoDContext twoDContext = (TwoDContext) dsContext;
        Range initialRange = twoDContext.getRange();
        // The deprecation warning is logged only when the global development.mode flag is true; a
        // missing flag counts as false.
        if (twoDContext.isDsRangePresent() && Optional.ofNullable(GlobalYConfigFactory.getGlobalConfig().
                getBoolean("development.mode")).orElse(Boolean.FALSE)) {
            OUT.warning("Range is specified in the query of a table view '" + viewCtx.viewName() + "'" +
                    "\nThis is deprecated and will no longer be supported in Yali 3.0.0." +
                    "\nHint: Specify range for the table via the component's navigation configuration." +
                    "\nRef: http://docs.example/server/docs/table/table-features#navigation");
        }
        Range finalRange = getRange(initialRange, viewCtx);
        twoDContext.setRange(finalRange);
        return twoDContext;
    }

    /**
     * Builds a Range from a start index and a page length, where a length of -1 means fetch all
     * rows.
     */
    protected Range getRange(Range initialRange, ViewContext viewCtx) {
        int FETCH_ALL_OBJECTS = -1;
        NavigConfig navigConfig = viewCtx.viewConfig().navig();
        Parameters viewParams = viewCtx.viewParameters();
        // Integer.MIN_VALUE marks a missing _FI or _PN, so later steps can tell a value that was
        // not given from a real one.
        int _FI = Optional.ofNullable(viewParams.getAsInt(NavigConstants.PARAM_FROMINDEX)).orElse(Integer.MIN_VALUE);
        int _PN = Optional.ofNullable(viewParams.getAsInt(NavigConstants.PARAM_PAGENO)).orElse(Integer.MIN_VALUE);
        Optional<Boolean> param_FA = Optional.ofNullable(viewParams.getAsBoolean(NavigConstants.PARAM_FETCH_ALL));
        Optional<Integer> param_PL = Optional.ofNullable(viewParams.getAsInt(NavigConstants.PARAM_PAGELENGTH));

        // _FA and _PL are mutually exclusive, and supplying both is rejected before any other
        // check.
        if (param_FA.isPresent() && param_PL.isPresent()) {
            throw new IllegalArgumentException(NavigationErrorCode.BOTH_PL_FA_RECEIVED.toString());
        }
        int _PL;
        if (param_FA.isPresent()) {
            boolean _FA = param_FA.get();
            boolean allowFetchingAllRows = navigConfig.fetchAllRows();
            if (!allowFetchingAllRows) {
                throw new IllegalArgumentException(NavigationErrorCode.FETCH_ALL_ROWS_DISABLED.toString());
            }
            // With _FA=false the default page length is used; _PN is ignored on this branch.
            _PL = _FA ? FETCH_ALL_OBJECTS : getDefaultPageLength(viewCtx);
        } else {
            _PL = param_PL.orElse(getDefaultPageLength(viewCtx));
            List<Integer> allowedPageLengths = navigConfig.pageLength();
            // The length used, whether explicit or the default, must appear in the configured
            // list.
            if (!allowedPageLengths.contains(_PL)) {
                throw new IllegalArgumentException(NavigationErrorCode.INVALID_PAGE_LENGTH +
                        "\nTry one of the allowed page lengths: " + allowedPageLengths);
            }
            if (_PN > Integer.MIN_VALUE && _PN != FETCH_ALL_OBJECTS) {
                // Converts a 1-based page number to a 1-based start index and overrides any _FI.
                // For example, _PN=3 with _PL=20 gives (3-1)*20+1=41, and _PN=0 gives 1.
                _FI = Math.max(_PN - 1, 0) * _PL + 1;
            }
        }

        if (_FI == Integer.MIN_VALUE) {
            // No from index has been explicitly given
            _FI = (initialRange != null) ? initialRange.getStartIndex() : 1;
        }
        // In no-count mode one extra row is requested, so 20 becomes 21; NavigationModel.create
        // subtracts it again.
        if(isNoCount(viewCtx) && _PL != FETCH_ALL_OBJECTS)
        {
            _PL = _PL + 1;
        }
        return new Range(_FI, _PL);
    }

    private boolean isNoCount(ViewContext viewContext)
    {
        return viewContext.viewConfig().noCount();
    }

    /**
     * Falls back to the first allowed page length; an empty list would throw
     * IndexOutOfBoundsException.
     */
    private int getDefaultPageLength(ViewContext viewCtx) {
        NavigConfig navigConfig = viewCtx.viewConfig().navig();
        Integer defaultPageLength = navigConfig.defaultPageLength();
        if (defaultPageLength != null) {
            return defaultPageLength;
        }
        List<Integer> possiblePageLengths = navigConfig.pageLength();
        return possiblePageLengths.get(0);
    }

    @Override
    public ViewModel getCustomisedViewModel(ViewModel viewModel, DSContext dsContext) {
        // The view model must be a TableViewModel; the original model is returned with the
        // navigation model added to it.
        NavigationModel navigViewModel = NavigationModel.create(viewModel.viewContext(), ((TableViewModel) viewModel).tableViewData(), uiControlConfig());
        viewModel.addSubViewModel(navigViewModel);
        return viewModel;
    }
}
