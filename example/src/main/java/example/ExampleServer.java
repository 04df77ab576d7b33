// Example host: does the framework's part around the component, serving its jobs over HTTP.
package example;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.zoho.yali.component.table.TableViewData;
import com.zoho.yali.component.table.TableViewModel;
import com.zoho.yali.component.table.navig.NavigationModel;
import com.zoho.yali.component.table.navig.action.GetCount;
import com.zoho.yali.component.table.navig.model.json.NavigWriter;
import com.zoho.yali.config.view.ViewConfig;
import com.zoho.yali.core.action.ActionContext;
import com.zoho.yali.core.state.Parameters;
import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewManager;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.ViewUtil;
import com.zoho.yali.core.view.model.VMWriterContext;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.json.JSONArray;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

/**
 * Arguments: the views file (default example/views.json) and the port (default 8080).
 */
public class ExampleServer
{
    /**
     * The work one GET request does; servlet() wraps it and hands it the request's parameters.
     */
    interface Job
    {
        void run(HttpServletRequest request, HttpServletResponse response, Parameters params) throws Exception;
    }

    public static void main(String[] args) throws Exception
    {
        // The views are loaded before the server starts, because every request looks its view up
        // by name and ViewConfig.of throws IllegalArgumentException for one that is not loaded.
        ViewConfig.load(Path.of(args.length > 0 ? args[0] : "example/views.json"));
        ServletContextHandler handler = new ServletContextHandler();
        // /count runs GetCount with the request parameters as its action parameters.
        handler.addServlet(new ServletHolder(servlet((request, response, params) ->
                new GetCount().execute(new ActionContext(params), request, response))), "/count");
        handler.addServlet(new ServletHolder(servlet(ExampleServer::writeView)), "/view");
        // A port argument that is not a number makes parseInt throw, so main ends before the
        // server starts.
        Server server = new Server(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        server.setHandler(handler);
        server.start();
        // Blocks the main thread until the server stops.
        server.join();
    }

    /**
     * Whatever the job throws goes back as the error response with its message: 400 for a
     * rejected argument, such as a NAVIG code, and 500 for the rest.
     */
    private static HttpServlet servlet(Job job)
    {
        // Only GET is overridden; any other method gets HttpServlet's default handling.
        return new HttpServlet()
        {
            @Override
            protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
            {
                try
                {
                    // A fresh Parameters is built over the request's parameter map on each call.
                    job.run(request, response, new Parameters(request.getParameterMap()));
                }
                catch (Exception e)
                {
                    // NumberFormatException extends IllegalArgumentException, so a parameter that
                    // Parameters.getAsInt cannot parse also gets 400; a checked failure such as
                    // YException gets 500.
                    response.setStatus(e instanceof IllegalArgumentException ? 400 : 500);
                    response.getOutputStream().println(e.getMessage());
                }
            }
        };
    }

    /**
     * Writes the page's rows, then hands the navigation sub-model to NavigWriter in the same object.
     */
    private static void writeView(HttpServletRequest request, HttpServletResponse response, Parameters params) throws Exception
    {
        // "source" names the view and "mode" picks its controller, with null meaning the default
        // one; all parameters pass on as view parameters, so the navigation reads its page
        // arguments from them.
        ViewContext viewContext = ViewContext.builder().viewName(params.getAsString("source")).mode(params.getAsString("mode")).viewParameters(params).build();
        // try-with-resources closes the data-source context once the page has been written.
        try (DSContext dsContext = ViewUtil.getDSContext(viewContext))
        {
            // The cast expects a table view; any other model throws ClassCastException, which the
            // servlet answers with 500.
            TableViewModel model = (TableViewModel) ViewManager.getViewModel(viewContext, dsContext);
            TableViewData tableViewData = model.tableViewData();
            List<Object> rows = tableViewData.pageRows();
            response.setContentType("application/json");
            // The generator writes straight to the response, so the rows and the navigation block
            // stream out as one JSON object.
            JsonGenerator generator = new JsonFactory().createGenerator(response.getOutputStream());
            generator.writeStartObject();
            generator.writeFieldName("rows");
            // The rows are serialized by org.json and inserted unchanged as the value of "rows".
            generator.writeRawValue(new JSONArray(rows).toString());
            VMWriterContext context = new VMWriterContext();
            // NavigWriter takes the generator from the context under this key, which places its
            // fields in the object that is still open.
            context.put("JSONGENERATOR", generator);
            // This is the number of rows on the page, not the record total.
            context.put("totalRows", rows.size());
            // True when more rows were fetched than the page shows; for example, 6 fetched against
            // 5 shown lets the navigation offer a next page.
            context.put("RecordsIsNotEmpty", tableViewData.rows().size() > rows.size());
            // Only NavigationModel sub-models are written; any others are skipped.
            for (ViewModel subViewModel : model.subViewModels())
            {
                if (subViewModel instanceof NavigationModel)
                {
                    new NavigWriter().write(subViewModel, context, response.getOutputStream());
                }
            }
            generator.writeEndObject();
            // Closing flushes the buffered JSON, and by Jackson's default it also closes the
            // response stream.
            generator.close();
        }
    }
}
