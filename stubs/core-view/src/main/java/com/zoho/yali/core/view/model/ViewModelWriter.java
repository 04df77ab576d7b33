// Stand-in of the framework's view model writer.
package com.zoho.yali.core.view.model;

import com.zoho.yali.core.view.ViewModel;

import java.io.OutputStream;

public interface ViewModelWriter
{
    void write(ViewModel viewModel, VMWriterContext context, OutputStream outputStream) throws VMStreamingException;
}
