// Stand-in of the framework's table data: the fetched rows, of which those within the page length
// make the page.
package com.zoho.yali.component.table;

import java.util.List;

public class TableViewData
{
    private final List<Object> rows;
    private final long startIndex;
    private int pageLength;
    private final long total;

    public TableViewData(List<Object> rows, long startIndex, int pageLength, long total)
    {
        this.rows = rows;
        this.startIndex = startIndex;
        this.pageLength = pageLength;
        this.total = total;
    }

    /**
     * Every row fetched.
     */
    public List<Object> rows()
    {
        return rows;
    }

    /**
     * The rows within the page length; all of them when it is -1.
     */
    public List<Object> pageRows()
    {
        return pageLength < 0 ? rows : rows.subList(0, Math.min(pageLength, rows.size()));
    }

    public long getStartIndex()
    {
        return startIndex;
    }

    public int getPageLength()
    {
        return pageLength;
    }

    public void pageLength(int pageLength)
    {
        this.pageLength = pageLength;
    }

    /**
     * Index of the page's last row.
     */
    public long getEndIndex()
    {
        return startIndex + pageRows().size() - 1;
    }

    public long total()
    {
        return total;
    }
}
