/*
 * Keeps the list of feeds and starts their loading; RssLoadTask does the fetching, parsing and
 * sorting, and when it finishes it clears this manager's enabled flag.
 */
package com.talbeza.android.contentmgr;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;

import java.net.URL;

/**
 * Reads the feeds at feedUrls with an RssLoadTask, RSS 2.0 items and Atom entries alike, and hands
 * all their entries, newest first, to Rss.populateModel on the UI thread. A feed that cannot be
 * read, or a slot left null, is left out.
 */
public class ContentMgrRss extends ContentMgr {

    public URL[] feedUrls;
    public int[] feedIds;

    public ContentMgrRss(Context context) {
        super(context);
    }

    /**
     * The list shows dates in the user's format, so a change of the date or time format flags the
     * list as changed; the screen reloads it when it comes back.
     */
    public final void observeDateSettings() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the UI thread; one observer serves both settings.
        ContentMgrObserver observer = new ContentMgrObserver(this, new Handler(), this);
        context.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.DATE_FORMAT), false, observer);
        context.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.TIME_12_24), false, observer);
    }

    public final void refresh() {
        // Each call starts a new task with the current feedUrls as its arguments; the results
        // arrive later on the UI thread.
        new RssLoadTask(this).execute(feedUrls);
    }
}
