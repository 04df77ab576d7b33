/*
 * Tests the navigation component end to end through the stubbed framework, checking the page
 * range, the written navigation block, counts, the GetCount action and the rejections of bad
 * configuration. ViewManager builds each model the way the framework would, from the views that
 * loadViews puts once into ViewConfig's static map, and every test shares that map. The helpers
 * turn name/value pairs into Parameters, build the model for a view and mode, and write the
 * navigation block through NavigWriter the way the page's writer does.
 */
package com.zoho.yali.component.table.navig;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.zoho.yali.component.table.TableViewData;
import com.zoho.yali.component.table.TableViewModel;
import com.zoho.yali.component.table.navig.action.GetCount;
import com.zoho.yali.component.table.navig.model.json.NavigWriter;
import com.zoho.yali.config.view.ViewConfig;
import com.zoho.yali.core.action.ActionContext;
import com.zoho.yali.core.exception.YException;
import com.zoho.yali.core.state.Parameters;
import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewManager;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.ViewModelConstructionException;
import com.zoho.yali.core.view.ViewUtil;
import com.zoho.yali.core.view.model.VMWriterContext;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class NavigTest
{
    @BeforeAll
    static void loadViews() throws Exception
    {
        // The path is resolved against the working directory, so the tests only find the views
        // file when they are run from a directory one level below the project root.
        ViewConfig.load(Path.of("../src/test/resources/views.json"));
    }

    private static Parameters params(String... namesAndValues)
    {
        Map<String, String[]> values = new HashMap<>();
        // Arguments are read as name/value pairs, so an odd count fails with
        // ArrayIndexOutOfBoundsException on the last name, and a repeated name keeps only its last
        // value.
        for (int i = 0; i < namesAndValues.length; i += 2)
        {
            values.put(namesAndValues[i], new String[]{namesAndValues[i + 1]});
        }
        return new Parameters(values);
    }

    /**
     * The model of the view, built as the framework builds it.
     */
    private static ViewModel model(String view, String mode, String... params) throws Exception
    {
        // A null mode selects the uicontrol's "default" controller; the pairs reach the model as
        // view parameters, so _PN, _PL, _FA and _FI steer the range.
        ViewContext viewContext = ViewContext.builder().viewName(view).mode(mode).viewParameters(params(params)).build();
        // The DSContext is closed as soon as the model returns, and the tests read the model only
        // after that.
        try (DSContext dsContext = ViewUtil.getDSContext(viewContext))
        {
            return ViewManager.getViewModel(viewContext, dsContext);
        }
    }

    private static TableViewData table(String view, String... params) throws Exception
    {
        return ((TableViewModel) model(view, null, params)).tableViewData();
    }

    /**
     * The navigation block, written as the page's writer hands the model to NavigWriter.
     */
    private static JSONObject navigation(String view, String... params) throws Exception
    {
        // The writer is given the first sub-model, so every view used here must attach its
        // navigation model first.
        TableViewModel model = (TableViewModel) model(view, null, params);
        TableViewData data = model.tableViewData();
        StringWriter json = new StringWriter();
        JsonGenerator generator = new JsonFactory().createGenerator(json);
        VMWriterContext context = new VMWriterContext();
        context.put("JSONGENERATOR", generator);
        // These context values match the ones ExampleServer.writeView puts, so the block comes out
        // as the page would show it.
        context.put("totalRows", data.pageRows().size());
        context.put("RecordsIsNotEmpty", data.rows().size() > data.pageRows().size());
        generator.writeStartObject();
        // The output stream is passed as null, and the block is read back from what the generator
        // wrote into the open object, under the field "navigation".
        new NavigWriter().write(model.subViewModels().get(0), context, null);
        generator.writeEndObject();
        generator.close();
        return new JSONObject(json.toString()).getJSONObject("navigation");
    }

    private static void assertFails(Class<? extends Exception> type, String message, Executable executable)
    {
        Exception e = assertThrows(type, executable);
        // A null exception message would throw NullPointerException here instead of failing the
        // assertion.
        assertTrue(e.getMessage().contains(message), e.getMessage());
    }

    @Test
    void fetchesTheRowsOfTheRequestedPage() throws Exception
    {
        // Page 2 of length 5 starts at (2−1)×5+1 = 6 and holds rows 6 to 10, each row a
        // one-element list.
        TableViewData page = table("table", "_PN", "2", "_PL", "5");
        assertEquals(6, page.getStartIndex());
        assertEquals(List.of(List.of(6), List.of(7), List.of(8), List.of(9), List.of(10)), page.pageRows());
        // Fetch-all starting at row 1 returns all 25 records in one page.
        assertEquals(25, table("table", "_FA", "true", "_FI", "1").pageRows().size());
    }

    @Test
    void writesTheNavigationBlock() throws Exception
    {
        // For 25 records at 10 a page: pages = ceil(25/10) = 3, page 3 runs from 21 to 25, and the
        // previous page starts at 11; the next and last links are off because this is the last
        // page.
        JSONObject expected = new JSONObject("{total: 25, itemsPerPage: 10, to: 25, from: 21, pages: 3, currentPage: 3,"
                + " prevPageIndex: 11, label: 'T', size: 3, range: [5, 10], startLinkIndex: 1, endLinkIndex: 3, isNoCount: false,"
                + " showPrevPage: true, showFirstPage: true, showNextPage: false, showLastPage: false}");
        // Comparing through toMap ignores key order in the written JSON.
        assertEquals(expected.toMap(), navigation("table", "_PN", "3", "_PL", "10").toMap());
    }

    @Test
    void countsTheRecordsOfTheView() throws Exception
    {
        assertEquals(25, ((CountViewModel) model("table", "count")).getCount());
    }

    @Test
    void getCountWritesTheCountAsTheBody() throws Exception
    {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // An in-memory ServletOutputStream, so the bytes the action writes can be compared as
        // text.
        ServletOutputStream out = new ServletOutputStream()
        {
            @Override
            public void write(int b)
            {
                body.write(b);
            }

            @Override
            public boolean isReady()
            {
                return true;
            }

            @Override
            public void setWriteListener(WriteListener writeListener)
            {
            }
        };
        // Every method of this proxy returns the stream, so getOutputStream works, but any
        // response method with another return type would fail on the cast.
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{HttpServletResponse.class}, (proxy, method, args) -> out);
        // Every request method answers "/app".
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{HttpServletRequest.class}, (proxy, method, args) -> "/app");
        new GetCount().execute(new ActionContext(params("source", "table", "mode", "count")), request, response);
        assertEquals("25", body.toString());
        // ViewConfig.of names the unknown view in its message, and GetCount passes that failure on
        // as the cause of its YException.
        YException e = assertThrows(YException.class, () -> new GetCount().execute(new ActionContext(params("source", "missing")), request, response));
        assertTrue(e.getCause().getMessage().contains("missing"));
    }

    @Test
    void rejectsPageLengthsAndFetchAllAgainstTheConfig()
    {
        // A page length or fetch-all that the view's navigation config does not allow is refused
        // with an IllegalArgumentException carrying a NAVIG code, which ExampleServer answers with
        // status 400.
        assertFails(IllegalArgumentException.class, "NAVIG001", () -> table("table", "_PL", "7"));
        assertFails(IllegalArgumentException.class, "NAVIG001", () -> table("baddefault"));
        assertFails(IllegalArgumentException.class, "NAVIG002", () -> table("table", "_PL", "5", "_FA", "true"));
        assertFails(IllegalArgumentException.class, "NAVIG003", () -> table("nocount", "_FA", "true"));
    }

    @Test
    void resolvesTheStartAndLengthOfTheRange() throws Exception
    {
        // _FA=false takes the default length, and with neither _FI nor _PN the data source's own range sets the start.
        TableViewData defaults = table("table", "_FA", "false");
        assertEquals(11, defaults.getStartIndex());
        assertEquals(10, defaults.getPageLength());
        // A page number of 0 still starts at row 1, not at (0−1)×5+1 = −4.
        assertEquals(1, table("table", "_PN", "0", "_PL", "5").getStartIndex());
    }

    @Test
    void pageLinksNearTheLastPageAndWithNoRecords() throws Exception
    {
        // With 25 records at 5 a page, page 5 is the last of 5 pages, and the links span pages 1
        // to 5.
        JSONObject lastPage = navigation("table", "_PN", "5", "_PL", "5");
        assertEquals(List.of(1, 5), List.of(lastPage.getInt("startLinkIndex"), lastPage.getInt("endLinkIndex")));
        JSONObject empty = navigation("empty");
        // A view with no records reports page 0 of 0 rather than page 1.
        assertEquals(List.of(0, 0), List.of(empty.getInt("currentPage"), empty.getInt("pages")));
    }

    @Test
    void noCountFetchesOneExtraRowToOfferTheNextPage() throws Exception
    {
        TableViewData page = table("nocount");
        // With no count, one row beyond the page length of 5 is fetched, so 6 rows come back and
        // only 5 are shown.
        assertEquals(List.of(6, 5), List.of(page.rows().size(), page.pageRows().size()));
        JSONObject full = navigation("nocount");
        // A total of −1 marks an uncounted view; the sixth row is what turns showNextPage on.
        assertEquals(List.of(-1, 5, true), List.of(full.getInt("total"), full.getInt("to"), full.getBoolean("showNextPage")));
        JSONObject last = navigation("nocount", "_PN", "3");
        // Page 3 starts at row 11 but ends at 12, short of 15, so no extra row exists and no next
        // page is offered.
        assertEquals(List.of(12, false), List.of(last.getInt("to"), last.getBoolean("showNextPage")));
        // A fetch-all view built next leaves this model's own page length, read by NavigWriter, as it was.
        NavigationModel model = (NavigationModel) ((TableViewModel) model("nocount", null)).subViewModels().get(0);
        table("table", "_FA", "true");
        // 6 is the page length of 5 plus the extra row.
        assertEquals(6, model.actualPageLength());
    }

    @Test
    void countControllersRejectViewsTheyCannotCount()
    {
        // Count mode is refused for a view whose uicontrol has no sub-uicontrols, and for a view
        // with two data sources; in default mode the two-source view has no core controller.
        assertFails(IllegalArgumentException.class, "no sub-UIControls", () -> model("nosubs", "count"));
        assertFails(ViewModelConstructionException.class, "no Core UIController", () -> model("twods", null));
        assertFails(ViewModelConstructionException.class, "single data-source", () -> model("twods", "count"));
    }
}
