/*
 * Opens the rssdb SQLite database at schema version 1 through one lazily created helper. On first
 * creation it defines rssitem, with an autoincrement itemid and a title, and rssfeed, with an
 * autoincrement feedid plus the owning itemid, name, url and freq.
 */
package com.talbeza.android.nflifescreen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class RssDbHelper extends SQLiteOpenHelper
{
    private static final String DATABASE_NAME = "rssdb";
    private static RssDbHelper instance;

    private RssDbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * The first caller's context builds the helper; later calls return it and ignore their
     * context.
     */
    public static RssDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new RssDbHelper(context);
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        String sql = new String();

        sql = "";
        sql += "create table rssitem (";
        sql += "itemid integer primary key autoincrement";
        sql += ",title text";
        sql += ")";
        db.execSQL(sql);

        sql = "";
        sql += "create table rssfeed (";
        sql += "feedid integer primary key autoincrement";
        sql += ",itemid integer";
        sql += ",name text";
        sql += ",url text";
        sql += ",freq integer";
        sql += ")";
        db.execSQL(sql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }
}
