/*
 * Writes pagination metadata for a navigation model into a JSON stream the caller has already
 * opened: a "showNavig" flag, then a "navigation" object with totals, the shown index range, page
 * numbers, page-size choices and flags for the paging controls. The caller's context must supply
 * "JSONGENERATOR" and "totalRows", plus "RecordsIsNotEmpty" in no-count mode. Fields go into an
 * object the caller already started and leaves open. IOExceptions are rethrown as
 * VMStreamingException.
 */
package com.zoho.yali.component.table.navig.model.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.zoho.yali.component.table.navig.NavigConstants;
import com.zoho.yali.component.table.navig.NavigationModel;
import com.zoho.yali.config.base.YCJSONObject;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.model.VMStreamingException;
import com.zoho.yali.core.view.model.VMWriterContext;
import com.zoho.yali.core.view.model.ViewModelWriter;

import java.io.IOException;
import java.io.OutputStream;

public class NavigWriter implements ViewModelWriter {

  @Override
  public void write(ViewModel viewModel, VMWriterContext context, OutputStream outputStream) throws VMStreamingException {
    NavigationModel navigModel = (NavigationModel) viewModel;
    try {
      JsonGenerator jGenerator = (JsonGenerator) context.get("JSONGENERATOR");
      jGenerator.writeBooleanField("showNavig", true);
      jGenerator.writeObjectFieldStart("navigation");
      jGenerator.writeNumberField("total", navigModel.totalRecords());
      // Rows actually fetched for this page; unboxing fails if the key is absent.
      int totalRows = (int) context.get("totalRows");
      jGenerator.writeNumberField("itemsPerPage", navigModel.pageLength());
      long fromIndex = navigModel.fromIndex();
      long endIndex = navigModel.toIndex();
      // In no-count mode with a fixed page length, fetching pageLength + 1 rows means another page
      // exists, so the extra row is dropped from "to". Otherwise "to" is from + rows - 1: from 21
      // with 7 rows gives 27, and from 0 with no rows clamps -1 to 0.
      if (navigModel.isNoCount() && navigModel.actualPageLength() != -1 && totalRows >= navigModel.pageLength() + 1) {
        endIndex -= 1;
      } else {
        endIndex = Math.max((fromIndex + totalRows) - 1, 0);
      }
      jGenerator.writeNumberField("to", endIndex);
      jGenerator.writeNumberField("from", fromIndex);
      int pages = navigModel.totalPages();
      jGenerator.writeNumberField("pages", pages);
      int pageNum = navigModel.pageNo();
      jGenerator.writeNumberField("currentPage", pageNum);
      jGenerator.writeNumberField("prevPageIndex", navigModel.previousPageIndex());
      // Extra properties become fields of the navigation object itself.
      if (navigModel.properties() != null) {
        writeJSON(navigModel.properties(), jGenerator);
      }
      jGenerator.writeArrayFieldStart("range");
      for (Integer pageLength : navigModel.rangeList()) {
        jGenerator.writeNumber(pageLength);
      }
      jGenerator.writeEndArray();
      jGenerator.writeNumberField("startLinkIndex", navigModel.startLinkIndex());
      jGenerator.writeNumberField("endLinkIndex", navigModel.endLinkIndex());
      jGenerator.writeBooleanField("isNoCount", navigModel.isNoCount());
      jGenerator.writeBooleanField("showPrevPage", pageNum > 1);
      // Without a total count, a next page is shown for a multi-source view marked not one-to-one,
      // or when the context reports records.
      if (navigModel.isNoCount()) {
        jGenerator.writeBooleanField("showNextPage", (viewModel.viewContext().isMultiDSView() && viewModel.viewContext().getTransientState(NavigConstants.ONE_TO_ONE) != null && !(Boolean) viewModel.viewContext().getTransientState(NavigConstants.ONE_TO_ONE)) || ((boolean) context.get("RecordsIsNotEmpty")));
      } else {
        // With a known total, first/previous links hide on page 1 and next/last links hide on the
        // final page.
        jGenerator.writeBooleanField("showFirstPage", pageNum > 1);
        jGenerator.writeBooleanField("showNextPage", pageNum != pages);
        jGenerator.writeBooleanField("showLastPage", pageNum != pages);
      }
      jGenerator.writeEndObject();
    } catch (IOException e) {
      throw new VMStreamingException(e.getMessage(), e);
    }
  }

  /**
   * Strings are written quoted; any other value is written raw as its String.valueOf text, so
   * numbers, booleans and nested objects appear as literal JSON.
   */
  private void writeJSON(YCJSONObject json, JsonGenerator jGenerator) throws IOException {
    for (String keyName : json.keySet()) {
      jGenerator.writeFieldName(keyName);
      Object value = json.get(keyName);
      if (value instanceof String) {
        jGenerator.writeString((String) value);
      } else {
        jGenerator.writeRawValue(String.valueOf(value));
      }
    }
  }
}
