/*
 * Holds one rssfeed row's columns plus the RssDatabase given at construction.
 */
package com.talbeza.android.nflifescreen;

public final class RssFeed
{
    public long feedId;
    public long itemId;
    public String name;
    public String url;
    public int freq;
    final RssDatabase db;

    public RssFeed(RssDatabase database) {
        super();
        db = database;
    }
}
