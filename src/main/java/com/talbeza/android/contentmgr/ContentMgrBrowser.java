package com.talbeza.android.contentmgr;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.Browser;

import java.util.ArrayList;
import java.util.Collections;

public class ContentMgrBrowser extends ContentMgr {

    //**************************************************************************
    // Constructors
    //**************************************************************************

    /**
     * Constructor - initialize a new instance of the ContentMgrBrowser class
     * @param c - Context object of the application that instantiated the ContentMgrBrowser object
     */
    public ContentMgrBrowser(Context c) {
        super(c);
    }

    //**************************************************************************
    // Observer methods
    //**************************************************************************

    /**
     * registerObservers() - register the observer on the Browser bookmarks and
     * the additional bookmark provider
     */
    public final void registerObservers() {
        // Observer for standard Browser
        context.getContentResolver().registerContentObserver(Browser.BOOKMARKS_URI, true, new ContentMgrObserver(this, new Handler(), this));

        // Observer for the additional bookmark provider, if one was found
        BookmarkProviderHelper.resolveBookmarksUri(context);
        // A null uri means no additional bookmark provider was found, so only the Browser
        // bookmarks are observed.
        if ((BookmarkProviderHelper.bookmarksUri != null)) {
            context.getContentResolver().registerContentObserver(BookmarkProviderHelper.bookmarksUri, true, new ContentMgrObserver(this, new Handler(), this));
        }
    }

    //**************************************************************************
    // Content loading methods
    //**************************************************************************

    /**
     * loadBookmarks() - load the Browser bookmarks
     * @return ArrayList of ContentItems from the Browser bookmarks and the additional bookmark provider
     */
    public final ArrayList loadBookmarks() {
        // This local copy shadows the field of the same name for the rest of the method.
        final Context context = this.context;
        final Uri contentUri = Browser.BOOKMARKS_URI;
        final ArrayList<ContentItem> list = new ArrayList<ContentItem>();
        final String[] columns = new String[] { Browser.BookmarkColumns.TITLE, Browser.BookmarkColumns.URL, Browser.BookmarkColumns.BOOKMARK, Browser.BookmarkColumns.FAVICON, Browser.BookmarkColumns.VISITS };
        final Cursor cursor = context.getContentResolver().query(contentUri, columns, null, null, null);

        // A phone with no Browser bookmark provider answers null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                final String title = cursor.getString(cursor.getColumnIndex(Browser.BookmarkColumns.TITLE));
                final String url = cursor.getString(cursor.getColumnIndex(Browser.BookmarkColumns.URL));
                final int isBookmark = cursor.getInt(cursor.getColumnIndex(Browser.BookmarkColumns.BOOKMARK));
                final byte[] bitmapBytes = cursor.getBlob(cursor.getColumnIndex(Browser.BookmarkColumns.FAVICON));
                final int order = cursor.getInt(cursor.getColumnIndex(Browser.BookmarkColumns.VISITS));
                // Only rows whose bookmark flag is set are kept; history rows carry 0 here and are
                // skipped.
                if (isBookmark != 0) {
                    BitmapDrawable d = null;
                    if (bitmapBytes != null) {
                        // The icon stays null when the row has no favicon blob.
                        d = new BitmapDrawable(BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length));
                    }
                    // Rows without a url are dropped, so every item in the list has a non-empty
                    // link for the duplicate check below.
                    if (url != null && url.length() > 0) {
                        ContentItem item = new ContentItem();
                        item.link = url;
                        item.title = title;
                        item.icon = d;
                        // The position holds the visit count of the row.
                        item.position = order;
                        list.add(item);
                    }
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        // Retrieve bookmarks from the additional bookmark provider
        ArrayList<ContentItem> providerBookmarks = BookmarkProviderHelper.getBookmarks(context);
        if (providerBookmarks != null) {
            // An item from the additional provider is added only when no item already in the list
            // has the same link text. The list grows as items are added, so a link repeated within
            // the additional provider is also kept only once.
            for (ContentItem providerItem : providerBookmarks) {
                boolean duplicate = false;
                for (ContentItem item : list) {
                    // contentEquals compares the exact text, so links that differ only in case or
                    // a trailing slash are both kept.
                    if (item.link.contentEquals(providerItem.link)) {
                        duplicate = true;
                    }
                }
                if (!duplicate) {
                    list.add(providerItem);
                }
            }
        }

        // Sort the list with the bookmark order comparator
        Collections.sort(list, new BookmarkOrderComparator(this));

        enabled = false;
        return list;
    }
}
