/*
 * Computes pagination values for a table view from its fetched data. create reads the start index,
 * end index, page length and total from the table data, derives the page number and passes these
 * to the constructor. The constructor sets the page length and previous index. Only when the total
 * is known does it also set the page count, the next and last indices, and a window of up to five
 * page links around the current page. In no-count mode the total is -1, and those count-based
 * fields stay zero.
 */
package com.zoho.yali.component.table.navig;

import com.zoho.yali.component.table.TableViewData;
import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.config.base.YCJSONObject;
import com.zoho.yali.config.view.NavigConfig;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;

import java.util.List;

/**
 * <p>Navigation model packs the data for navigation.</p>
 **/
public class NavigationModel extends ViewModel
{
    private int endLinkIndex = 0;
    private int startLinkIndex = 0;
    private final int firstPageIndex = 1;
    private int previousPageIndex;
    private int lastPageIndex = 0;
    private int nextPageIndex = 0;
    private int pageLength;
    private int pageNumber;
    private long fromIndex;
    private long toIndex;
    private long totalRecords;
    private int totalPages = 0;
    private final NavigConfig navigConfig;
    private final boolean isNoCount;
    private int actualPageLength = 0;

    @Override
    public String toString()
    {
        return "NavigationModel{" +
                "endLinkIndex=" + endLinkIndex +
                ", startLinkIndex=" + startLinkIndex +
                ", firstPageIndex=" + firstPageIndex +
                ", previousPageIndex=" + previousPageIndex +
                ", lastPageIndex=" + lastPageIndex +
                ", nextPageIndex=" + nextPageIndex +
                ", pageLength=" + pageLength +
                ", pageNumber=" + pageNumber +
                ", fromIndex=" + fromIndex +
                ", toIndex=" + toIndex +
                ", totalRecords=" + totalRecords +
                ", totalPages=" + totalPages +
                ", isNoCount=" + isNoCount +
                ", navigConfig=" + navigConfig +
                '}';
    }

    /**
     * Constructs the navigation view model.
     * @param viewCtx ViewContext of the view
     * @param totalRec The total records count, -1 if not known
     * @param pageNum Which page the model should construct view data.
     * @param pageLen Page length of the view
     * @param navigConfig Navigation configuration component
     * @param startIndex from index of the view
     * @param endIndex to index of the view
     * @param uicontrolConfig uicontrol
     * @param isNoCount The total count is not fetched if true.
     */
    public NavigationModel(ViewContext viewCtx, long totalRec, int pageNum, int pageLen,
                           NavigConfig navigConfig, int startIndex, int endIndex,
                           UicontrolConfig uicontrolConfig, boolean isNoCount)
    {
        super(viewCtx, uicontrolConfig);
        totalRecords = totalRec;
        pageNumber = pageNum;
        // The page length is the larger of the fetched row span and the requested length, and at
        // least 1, so the divisions below never divide by zero. For example, fetch-all (-1) with
        // rows 1..57 gives 57.
        pageLength = Math.max(Math.max(endIndex - startIndex + 1, pageLen), 1);
        this.navigConfig = navigConfig;
        fromIndex = startIndex;
        toIndex = endIndex;
        // Can be zero or negative on the first page: fromIndex 1 with length 20 gives -19.
        previousPageIndex = (int) (fromIndex - pageLength);
        if(totalRecords != -1)
        {
            if (totalRecords == 0)
            {
                // An empty result reports page 0 instead of 1.
                pageNumber = 0;
            }
            // This is a ceiling division. For example, 45 records with length 20 give 2, plus 1
            // for the remainder, so 3 pages, and lastPageIndex becomes (3-1)*20+1=41.
            totalPages = (int) totalRecords / pageLength;
            if ((totalRecords % pageLength) != 0)
            {
                totalPages += 1;
            }
            nextPageIndex = (int) (fromIndex + pageLength);
            lastPageIndex = ((totalPages - 1) * pageLength) + 1;

            setPageStartAndEndLink();
        }
        this.isNoCount = isNoCount;
    }

    /**
     * Chooses up to five page links, two on each side of the current page, and shifts the window
     * left when it would run past the last page.
     */
    private void setPageStartAndEndLink()
    {
        int currentPage = pageNumber;
        int leftOrRightVisiblePages = 2;
        int totalVisiblePages = 5;
        int pagesFrom = Math.max(1, currentPage - leftOrRightVisiblePages);
        if (totalPages >= totalVisiblePages)
        {
            if(((totalPages + 1) - pagesFrom) < totalVisiblePages)
            {
                // For example, with 10 pages and current page 9, pagesFrom starts at 7. Only pages
                // 7..10 remain, so it widens by 1 to max(1, 9-3)=6, giving links 6..10.
                int noOfCountToIncrease = totalVisiblePages - ((totalPages + 1) - pagesFrom);
                pagesFrom = Math.max(1, currentPage - (leftOrRightVisiblePages + noOfCountToIncrease));
            }
        }
        // With fewer than five pages the window is clipped to totalPages: 3 pages on page 1 give
        // links 1..3.
        int pagesTo = Math.min(totalPages, pagesFrom + (totalVisiblePages - 1));
        startLinkIndex = pagesFrom;
        endLinkIndex = pagesTo;
    }

    public int startLinkIndex() {
        return startLinkIndex;
    }

    public int endLinkIndex() {
        return endLinkIndex;
    }

    public int firstPageIndex() {
        return firstPageIndex;
    }

    public int previousPageIndex() {
        return previousPageIndex;
    }

    public int nextPageIndex()
    {
        return nextPageIndex;
    }

    public int pageLength() {
        return pageLength;
    }

    public int pageNo()
    {
        return pageNumber;
    }

    public long fromIndex() {
        return fromIndex;
    }

    public long toIndex() {
        return toIndex;
    }

    public long totalRecords() {
        return totalRecords;
    }

    public int totalPages() {
        return totalPages;
    }

    public List<Integer> rangeList() {
        return navigConfig.pageLength();
    }

    public YCJSONObject properties() {
        return navigConfig.properties();
    }

    public boolean isNoCount() {
        return isNoCount;
    }

    /**
     * Returns the page length read from the table data before the no-count decrement, or -1 for
     * fetch-all; it stays 0 unless create sets it.
     */
    public int actualPageLength()
    {
        return actualPageLength;
    }
    /**
     * Creates a navigation view model from the existing view model.
     * @param viewCtx Current view context.
     * @param tableViewData The data holding view model of the table component
     * @param uicontrolConfig UIController config
     * @return The newly constructed view model.
     */
    public static NavigationModel create(ViewContext viewCtx, TableViewData tableViewData, UicontrolConfig uicontrolConfig)
    {
        NavigConfig navigConfig = viewCtx.viewConfig().navig();
        int pageLength = tableViewData.getPageLength();
        // A page length of 0 is treated as -1, the fetch-all marker.
        pageLength = pageLength == 0 ? -1 : pageLength;
        int actualPageLength = pageLength;

        boolean isNoCount = viewCtx.viewConfig().noCount();

        // Removes the extra row that NavigController adds in no-count mode, and writes the
        // corrected length back to the table data.
        if(isNoCount && actualPageLength != -1)
        {
            pageLength--;
            tableViewData.pageLength(pageLength);
        }

        // The page number is the ceiling of start index over page length, at least 1. Start 41
        // with length 20 gives 2+1=3, and fetch-all (-1) is clamped to 1.
        int pageNum = (int) Math.max((tableViewData.getStartIndex() / pageLength) + (tableViewData.getStartIndex() % pageLength > 0 ? 1:0), 1);
        long totalRecords = isNoCount? -1 : tableViewData.total();
        NavigationModel navigModel = new NavigationModel(viewCtx, totalRecords, pageNum, pageLength , navigConfig,
                (int)tableViewData.getStartIndex(), (int) tableViewData.getEndIndex(), uicontrolConfig, isNoCount);
        navigModel.actualPageLength = actualPageLength;
        return navigModel;
    }
}
