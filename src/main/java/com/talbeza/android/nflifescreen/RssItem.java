/*
 * Holds one rssitem row and its feeds as three parallel arrays, plus the RssDatabase given at
 * construction.
 */
package com.talbeza.android.nflifescreen;

public final class RssItem
{
    public long itemId;
    public String title;
    public long[] feedIds;
    public String[] feedNames;
    public String[] feedUrls;
    final RssDatabase db;

    public RssItem(RssDatabase database) {
        super();
        db = database;
    }
}
