/*
 * Example: if item1 is dated and item2 is not, the result is -1, so the dated one comes first; two
 * dated entries compare in reverse, later first.
 */
package com.talbeza.android.contentmgr;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders feed entries by date, newest first; entries with no date go last.
 */
final class RssEntryDateComparator implements Comparator {

    @Override
    public int compare(Object item1, Object item2) {
        Date d1 = ((RssEntry) item1).date, d2 = ((RssEntry) item2).date;
        return d2 == null ? (d1 == null ? 0 : -1) : (d1 == null ? 1 : d2.compareTo(d1));
    }
}
