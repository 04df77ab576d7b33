// Stand-in of the framework's view model, with the sub-models that controllers attach to it.
package com.zoho.yali.core.view;

import com.zoho.yali.config.UicontrolConfig;

import java.util.ArrayList;
import java.util.List;

public class ViewModel
{
    private final ViewContext viewContext;
    private final List<ViewModel> subViewModels = new ArrayList<>();

    public ViewModel(ViewContext viewContext, UicontrolConfig uiControlConfig)
    {
        this.viewContext = viewContext;
    }

    public ViewContext viewContext()
    {
        return viewContext;
    }

    public void addSubViewModel(ViewModel viewModel)
    {
        subViewModels.add(viewModel);
    }

    public List<ViewModel> subViewModels()
    {
        return subViewModels;
    }
}
