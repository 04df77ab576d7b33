// Stand-in of the framework's context over a single data source: the view's first one.
package com.zoho.yali.core.ds.twodimensional;

import com.zoho.yali.core.view.ViewContext;
import org.json.JSONArray;
import org.json.JSONObject;

public class SingleDS2DContext implements TwoDContext
{
    private final JSONObject dataSource;
    private Range range;

    public SingleDS2DContext(ViewContext viewContext)
    {
        dataSource = viewContext.viewConfig().dataSources().getJSONObject(0);
        JSONArray queryRange = dataSource.optJSONArray("range");
        range = queryRange == null ? null : new Range(queryRange.getInt(0), queryRange.getInt(1));
    }

    @Override
    public Range getRange()
    {
        return range;
    }

    @Override
    public void setRange(Range range)
    {
        this.range = range;
    }

    @Override
    public boolean isDsRangePresent()
    {
        return dataSource.has("range");
    }

    public DataFetcher dataFetcher()
    {
        return new DataFetcher(dataSource.getJSONArray("rows"));
    }
}
