/*
 * Returns 1, -1 or 0 from two comparisons rather than subtracting, since the long difference of
 * two millisecond times, cast to int, could overflow and flip the sign.
 */
package com.talbeza.android.contentmgr;

import java.util.Comparator;

/**
 * Orders recent documents by their file's modification time, newest first.
 */
final class DocumentDateComparator implements Comparator {
    final ContentMgrDocuments manager;

    DocumentDateComparator(ContentMgrDocuments manager) {
        this.manager = manager;
    }

    @Override
    public int compare(Object item1, Object item2) {
        long t1 = ((DocumentEntry) item1).lastModified, t2 = ((DocumentEntry) item2).lastModified;
        return t1 < t2 ? 1 : (t1 > t2 ? -1 : 0);
    }
}
