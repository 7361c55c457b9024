package com.talbeza.android.nflifescreen;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

/**
 * A provider of the host device (contacts, call log, media, calendar, ...) holding the rows a test
 * puts in, in an in-memory database. content://authority/a/b is table a_b; a last segment that
 * names no table is the value of that table's "key" column, so call_log/calls/7 is the row of
 * calls with key 7.
 */
public class DeviceProvider extends ContentProvider {
    /**
     * Shared across tests until reset(), so the same authority yields the same provider and its
     * data.
     */
    private static final Map<String, DeviceProvider> providers = new HashMap<>();
    /**
     * create(null) opens a database that exists only in memory and only for this instance.
     */
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    /** Registers a provider for the authority and returns it. */
    public static DeviceProvider at(String authority) {
        DeviceProvider p = providers.get(authority);
        // A stored provider that has no context is replaced by a freshly set-up one.
        if (p == null || p.getContext() == null) {
            p = Robolectric.setupContentProvider(DeviceProvider.class, authority);
            providers.put(authority, p);
        }
        return p;
    }

    /** Creates a table; columns are SQL column definitions. */
    public DeviceProvider table(String name, String columns) {
        // The name and columns are inserted into the SQL as written, so they must be valid SQL.
        db.execSQL("create table " + name + " (" + columns + ")");
        return this;
    }

    /** Adds a row; values alternate column name and value. */
    public DeviceProvider row(String table, Object... values) {
        ContentValues row = new ContentValues();
        // Values come in name/value pairs: Long and Integer are stored as integers, null as NULL,
        // and anything else as its toString text. For example "starred", 1 stores 1 as an integer,
        // while "has_phone_number", "1" stores text.
        for (int i = 0; i < values.length; i += 2) {
            Object v = values[i + 1];
            if (v == null) row.putNull((String) values[i]);
            else if (v instanceof Long || v instanceof Integer) row.put((String) values[i], ((Number) v).longValue());
            else row.put((String) values[i], v.toString());
        }
        // A failed insert throws instead of returning -1, so a bad row stops the test at once.
        db.insertOrThrow(table, null, row);
        return this;
    }

    private boolean hasTable(String name) {
        // Tables are looked up in sqlite_master by exact name.
        Cursor c = db.rawQuery("select 1 from sqlite_master where name = ?", new String[] {name});
        boolean found = c.moveToFirst();
        c.close();
        return found;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        String table = String.join("_", uri.getPathSegments());
        // When that table is missing and there is more than one segment, the last segment is
        // treated as a key. In the example, "calls_7" is missing, the parent "calls" exists, and
        // the query becomes key = ? with "7".
        if (!hasTable(table) && uri.getPathSegments().size() > 1) {
            String parent = table.substring(0, table.lastIndexOf('_'));
            if (!hasTable(parent)) return null;
            // The caller's selection is wrapped in parentheses so that an OR inside it cannot
            // escape the added key condition.
            selection = selection == null ? "key = ?" : "(" + selection + ") and key = ?";
            // The key is appended after the caller's arguments so that it lines up with the last
            // "?".
            args = args == null ? new String[1] : java.util.Arrays.copyOf(args, args.length + 1);
            args[args.length - 1] = uri.getLastPathSegment();
            table = parent;
        } else if (!hasTable(table)) {
            // An unknown single-segment path returns null, as a real provider does for an unknown
            // URI.
            return null;
        }
        return db.query(table, projection, selection, args, null, null, order);
    }

    @Override
    public boolean onCreate() {
        // Nothing to prepare; the database is created with the instance.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    /** Forgets every provider, as a new device would. */
    public static void reset() {
        providers.clear();
    }
}
