/*
 * Reads the platform Browser bookmarks table and returns a new list of ContentItem objects. It
 * adds one item for each row that is flagged as a bookmark and has a non-empty URL. Each item
 * carries the title, the link, a drawable decoded from the favicon bytes when there are any, and
 * the visit count in position for BookmarkOrderComparator.
 */
package com.talbeza.android.contentmgr;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Browser;

import java.util.ArrayList;

public final class BrowserBookmarks
{
    public static ArrayList loadBrowserBookmarks(Context context) {
        ContentItem browserItem;
        
        String title, url;
        Drawable favicon;
        int visits;

        Uri bookmarksUri = Browser.BOOKMARKS_URI;
        // A fresh list on each call, unlike the shared list in BookmarkProviderHelper.
        ArrayList history = new ArrayList();
        String[] projection = {Browser.BookmarkColumns.TITLE, Browser.BookmarkColumns.URL,
                Browser.BookmarkColumns.BOOKMARK, Browser.BookmarkColumns.FAVICON,
                Browser.BookmarkColumns.VISITS };

        ContentResolver resolver = context.getContentResolver();
        Cursor c = resolver.query(bookmarksUri, projection, null, null, null);

        // An empty table, or no Browser bookmark provider, gives an empty list.
        if( c != null && c.moveToFirst()) {
            do {
                title = c.getString(c.getColumnIndex(Browser.BookmarkColumns.TITLE));
                url = c.getString(c.getColumnIndex(Browser.BookmarkColumns.URL));
                
                int isBookmark = c.getInt(c.getColumnIndex(Browser.BookmarkColumns.BOOKMARK));
                byte[] raw = c.getBlob(c.getColumnIndex(Browser.BookmarkColumns.FAVICON));
                visits = c.getInt(c.getColumnIndex(Browser.BookmarkColumns.VISITS));
                
                // Rows whose BOOKMARK value is 0 are skipped, so only flagged bookmarks reach the
                // list.
                if( isBookmark!= 0) {
                    // A favicon is decoded only for bookmark rows; a null blob gives a null icon.
                    favicon = raw != null ? new BitmapDrawable(
                    BitmapFactory.decodeByteArray(raw, 0, raw.length)) : null;
                    if(url!=null && url.length()>0) {
                        browserItem = new ContentItem();
                        browserItem.title= title;
                        browserItem.link= url;
                        browserItem.icon= favicon;
                        browserItem.position = visits;
                        history.add(browserItem);
                    }
                }
            } while (c.moveToNext());
        }
        // The cursor is closed whether or not it had rows.
        if (c != null) {
            c.close();
        }

        return history;
    }
}
