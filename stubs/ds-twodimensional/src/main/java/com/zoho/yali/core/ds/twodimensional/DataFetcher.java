// Stand-in of the framework's data fetcher over the rows of one data source.
package com.zoho.yali.core.ds.twodimensional;

import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.ViewContext;
import org.json.JSONArray;

import java.util.List;

public class DataFetcher
{
    private final JSONArray rows;

    DataFetcher(JSONArray rows)
    {
        this.rows = rows;
    }

    public long getTotalRecordsCountOfView(ViewContext viewContext, DSContext dsContext)
    {
        return rows.length();
    }

    /**
     * The rows in the range; a count of -1 takes every row from its start.
     */
    public List<Object> getRecords(Range range)
    {
        List<Object> records = rows.toList();
        int from = Math.min(range.getStartIndex() - 1, records.size());
        int to = range.getCount() == -1 ? records.size() : Math.min(from + range.getCount(), records.size());
        return records.subList(from, to);
    }
}
