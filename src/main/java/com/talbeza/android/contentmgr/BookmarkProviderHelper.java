/*
 * Reads bookmarks from a content provider whose authority starts with a fixed prefix and turns
 * each row with a non-empty URL into a ContentItem. On first use, getBookmarks resolves the
 * provider URI through resolveBookmarksUri and findAuthority, which scans every installed
 * provider. It then checks that the provider can be acquired before it queries the title, URL,
 * favicon and visit columns. The URI and the result list are static, so all calls share them and
 * each call refills the same list object.
 */
package com.talbeza.android.contentmgr;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Utility class encapsulating the bookmark provider support.
 */
public final class BookmarkProviderHelper {
    
    private static String providerAuthority;
    private final static String BOOKMARK_PROVIDER_AUTHORITY =
        "com.talbeza.android.nflifebrowser.bookmarkprovider";
    
    private final static String TITLE_COLUMN = "title";
    private final static String URL_COLUMN = "url";
    private final static String VISITS_COLUMN = "visits";
    private final static String FAVICON_COLUMN = "favicon";
    
    /**
     * Stays null until resolveBookmarksUri finds a matching provider; getBookmarks tries to
     * resolve it again on each call while it is null.
     */
    public static Uri bookmarksUri;
    /**
     * Cleared and refilled in place by each getBookmarks call, so a list returned earlier changes
     * on the next call.
     */
    private static ArrayList bookmarks = new ArrayList();

    private static String findAuthority(Context context, String base) {
        PackageManager pkgMgr = context.getPackageManager();
        // A null process name asks for content providers from all processes, not only this one.
        List<ProviderInfo> providers = pkgMgr.queryContentProviders(null, 0, 0);
        if (providers == null) {
            return null;
        } else {
            // A TreeSet sorts the matching authorities, so last() picks the greatest string. For
            // example, with the prefix followed by ".a" and by ".b" both installed, the ".b" one
            // wins.
            SortedSet<String> authorities = new TreeSet<String>();
            for (ProviderInfo provider: providers) {
                if (provider.authority.startsWith(base)) {
                    authorities.add(provider.authority);
                }
            }
            if (authorities.isEmpty()) {
                return null;
            } else {
                return authorities.last();
            }
        }
    }
    
    public static void resolveBookmarksUri(Context context) {
        providerAuthority = findAuthority(context,
                BookmarkProviderHelper.BOOKMARK_PROVIDER_AUTHORITY);
        
        if (providerAuthority != null) {
            bookmarksUri = Uri.parse("content://" + providerAuthority + "/bookmarks");
        } else {
            bookmarksUri = null;
        }
    }

    public static ArrayList getBookmarks(Context context) {
        if (bookmarksUri == null) {
            resolveBookmarksUri(context);
        }
        if (bookmarksUri == null) return null;
        
        bookmarks.clear();
        ContentItem bookmarkItem;
        String title, url;
        Drawable favicon;
        int visits;

        // Copies the static URI into a local of the same name, and the rest of the method uses
        // that copy.
        Uri bookmarksUri = BookmarkProviderHelper.bookmarksUri;
        String[] projection = {TITLE_COLUMN, URL_COLUMN, FAVICON_COLUMN, VISITS_COLUMN};

        ContentResolver resolver = context.getContentResolver();
        // Verify that the provider is available
        ContentProviderClient provider = resolver.acquireContentProviderClient(bookmarksUri);
        if(provider == null) return null;
        provider.release();

        Cursor c = resolver.query(bookmarksUri, projection, null, null, null);
        // A null cursor or an empty one leaves the list empty, and the empty list is still
        // returned.
        if( c!=null && c.moveToFirst()) {
            do {
                title = c.getString(c.getColumnIndex(TITLE_COLUMN));
                url = c.getString(c.getColumnIndex(URL_COLUMN));
                byte[] raw = c.getBlob(c.getColumnIndex(FAVICON_COLUMN));
                visits = c.getInt(c.getColumnIndex(VISITS_COLUMN));
                // Items from this provider always get a null icon.
                favicon = null;
                // Rows with a null or empty URL are skipped. The title may still be null.
                if(url!=null && url.length()>0) {
                    bookmarkItem = new ContentItem();
                    bookmarkItem.title= title;
                    bookmarkItem.link= url;
                    bookmarkItem.icon= favicon;
                    // The visit count goes into position, which BookmarkOrderComparator sorts on,
                    // largest first.
                    bookmarkItem.position = visits;
                    bookmarks.add(bookmarkItem);
                }
            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }

        return bookmarks;
    }
}
