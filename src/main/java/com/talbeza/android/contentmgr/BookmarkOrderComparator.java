/*
 * Orders ContentItem objects by their position field, largest first, so sorting a bookmark list
 * puts the highest count at the front.
 */
package com.talbeza.android.contentmgr;

import java.util.Comparator;

/**
 * Utility class for ordering ContentItems by descending visit count.
 */
final class BookmarkOrderComparator implements Comparator {

    final ContentMgrBrowser browser;
    BookmarkOrderComparator(ContentMgrBrowser browser) {
        this.browser = browser;
    }
    
    @Override
    public int compare(Object item1, Object item2) {
        ContentItem ci1, ci2;
        // Both arguments must be ContentItem instances; any other type throws ClassCastException
        // here.
        ci1 = (ContentItem) item1;
        ci2 = (ContentItem) item2;
      
        return compareVisits(ci1, ci2);
    }
    
    /**
     * Positions 3 and 7 give 1, so the item with 7 sorts first; equal positions give 0.
     */
    private static int compareVisits(ContentItem ci1, ContentItem ci2){
        if(ci1.position < ci2.position) return 1;
        else if(ci1.position > ci2.position) return -1;
        return 0;
    }
};
