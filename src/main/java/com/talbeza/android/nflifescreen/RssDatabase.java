/*
 * Reads and writes the rssitem and rssfeed tables; an item has a title and owns feeds through
 * their itemid column. All access goes through one helper in a static field that the constructor
 * fills the first time, so an RssDatabase must exist before any static method runs. Every method
 * opens the database, works and closes it again under the class lock. The read methods return
 * RssFeed and RssItem objects that keep a reference to this instance.
 */
package com.talbeza.android.nflifescreen;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

public final class RssDatabase
{
    /**
     * Shared by every instance and static method; null until the first constructor call.
     */
    private static RssDbHelper dbHelper;

    /**
     * Later constructions reuse the existing helper and ignore their context.
     */
    public RssDatabase(Context context) {
        if (dbHelper == null) {
            dbHelper = RssDbHelper.getInstance(context);
        }
    }

    /**
     * Returns the new feedid, or -1 without touching the table when url is null or itemId is below
     * 1, since autoincrement keys start at 1. A null name is stored as an empty string and freq
     * starts at 60; for example, insertFeed(3, null, "u") stores name "", itemid 3, url "u", freq
     * 60.
     */
    public static synchronized long insertFeed(long itemId, String name, String url) {
        long rowId;
        if (url == null || itemId < 1) {
            rowId = -1;
        } else {
            if (name == null) {
                name = "";
            }
            ContentValues values = new ContentValues();
            values.put("name", name);
            values.put("itemid", itemId);
            values.put("url", url);
            values.put("freq", 60);
            {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                rowId = db.insertOrThrow("rssfeed", null, values);
                db.close();
            }
        }
        return rowId;
    }

    /**
     * Inserts one rssitem row and returns its id. When both arrays are given, it also adds one
     * rssfeed row per index, pairing names[i] with urls[i] under that id with freq 60, so
     * two-element arrays give two feed rows. Arrays of unequal or zero length make it return -1
     * and add no feed rows, though the item row is already stored.
     */
    public static synchronized long insertItem(String title, String[] names, String[] urls) {
        // 登録データ作成
        ContentValues values = new ContentValues();
        values.put("title", title);
        // db登録処理
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long itemId = db.insertOrThrow("rssitem", null, values);
        db.close();
        // 詳細アイテム指定があった場合
        if (itemId >= 0 && names != null && urls != null) {
            int size = names.length;
            if (urls.length != size || size <= 0) {
                itemId = -1;
            } else {
                // 個別アイテム登録処理
                db = dbHelper.getWritableDatabase();
                // Reopened because the database was closed right after the item insert.
                for (int i = 0; i < size; i++) {
                    // 登録データ作成
                    values = new ContentValues();
                    values.put("itemid", itemId);
                    values.put("name", names[i]);
                    values.put("url", urls[i]);
                    values.put("freq", 60);
                    // 登録
                    db.insertOrThrow("rssfeed", null, values);
                }
                db.close();
            }
        }
        return itemId;
    }

    /**
     * A null item is ignored; an itemid with no matching row changes nothing.
     */
    public static synchronized void updateItem(RssItem item) {
        if (item != null) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("title", item.title);
            db.update("rssitem", values, String.format("itemid = '%d'", item.itemId), null);
            db.close();
        }
    }

    /**
     * Rewrites url, name and freq of the row matching feed.feedId while leaving itemid as it is; a
     * null feed is ignored.
     */
    public static synchronized void updateFeed(RssFeed feed) {
        if (feed != null) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("url", feed.url);
            values.put("name", feed.name);
            values.put("freq", feed.freq);
            db.update("rssfeed", values, String.format("feedid = '%d'", feed.feedId), null);
            db.close();
        }
    }

    /**
     * Returns null, not an empty array, when rssitem has no rows; otherwise one id per row in
     * cursor order.
     */
    public static synchronized long[] getAllItemIds() {
        long[] itemIds;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        SQLiteCursor cur = (SQLiteCursor) db.rawQuery("select itemid from rssitem", null);
        int count = cur.getCount();
        if (count <= 0) {
            cur.close();
            db.close();
            itemIds = null;
        } else {
            itemIds = new long[count];
            cur.moveToFirst();
            for (int i = 0; i < count; i++) {
                itemIds[i] = cur.getLong(0);
                cur.moveToNext();
            }
            cur.close();
            db.close();
        }
        return itemIds;
    }

    private static void deleteAll() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("rssitem", null, null);
        db.delete("rssfeed", null, null);
        db.close();
    }

    /**
     * Negative ids are ignored, and an id with no row deletes nothing.
     */
    public static synchronized void deleteFeed(long feedId) {
        if (feedId >= 0) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.delete("rssfeed", String.format("feedid = '%d'", feedId), null);
            db.close();
        }
    }

    /**
     * Returns null for a negative id or when no row has that feedid; otherwise an RssFeed filled
     * from the row, with feedId set to the argument.
     */
    public final RssFeed getFeed(long feedId) {
        // Shares the class lock with the static methods: each closes the shared database.
        synchronized (RssDatabase.class) {
            RssFeed feed;
            if (feedId < 0) {
                feed = null;
            } else {
                feed = new RssFeed(this);
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                SQLiteCursor cur = (SQLiteCursor) db.rawQuery(String.format("select itemid,name,url,freq from rssfeed where feedid = '%d'", feedId), null);
                if (cur.getCount() <= 0) {
                    cur.close();
                    db.close();
                    feed = null;
                } else {
                    cur.moveToFirst();
                    feed.feedId = feedId;
                    feed.itemId = cur.getLong(0);
                    feed.name = cur.getString(1);
                    feed.url = cur.getString(2);
                    feed.freq = cur.getInt(3);
                    cur.close();
                    db.close();
                }
            }
            return feed;
        }
    }

    /**
     * Returns null when no rssitem row has that id. Otherwise it reads the title, then the item's
     * feeds in a second query on the same open database. feedIds, feedNames and feedUrls are
     * parallel arrays indexed alike, and all three are null when the item owns no feeds.
     */
    public final RssItem getItem(long itemId) {
        // Shares the class lock with the static methods: each closes the shared database.
        synchronized (RssDatabase.class) {
            SQLiteDatabase db;
            RssItem item = new RssItem(this);

            SQLiteCursor cur;
            db = dbHelper.getReadableDatabase();
            cur = (SQLiteCursor) db.rawQuery(String.format("select title from rssitem where itemid = '%d'", itemId), null);
            if (cur.getCount() <= 0) {
                cur.close();
                db.close();
                item = null;
            } else {
                cur.moveToFirst();
                item.itemId = itemId;
                item.title = cur.getString(0);
                cur.close();

                cur = (SQLiteCursor) db.rawQuery(String.format("select feedid,name,url from rssfeed where itemid = '%d'", itemId), null);
                int count = cur.getCount();
                if (count <= 0) {
                    cur.close();
                    db.close();
                    item.feedIds = null;
                    item.feedNames = null;
                    item.feedUrls = null;
                } else {
                    item.feedIds = new long[count];
                    item.feedNames = new String[count];
                    item.feedUrls = new String[count];
                    cur.moveToFirst();
                    for (int i = 0; i < count; i++) {
                        item.feedIds[i] = cur.getLong(0);
                        item.feedNames[i] = cur.getString(1);
                        item.feedUrls[i] = cur.getString(2);
                        cur.moveToNext();
                    }
                    cur.close();
                    db.close();
                }
            }
            return item;
        }
    }
}
