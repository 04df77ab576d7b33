// Stand-in of the framework's row range: a 1-based start index and a count, -1 for every row.
package com.zoho.yali.core.ds.twodimensional;

public class Range
{
    private final int startIndex;
    private final int count;

    public Range(int startIndex, int count)
    {
        this.startIndex = startIndex;
        this.count = count;
    }

    public int getStartIndex()
    {
        return startIndex;
    }

    public int getCount()
    {
        return count;
    }
}
