package com.talbeza.android.contentmgr;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.CallLog;

import java.util.ArrayList;
import java.util.Date;

/**
 * Content manager for the latest entries of the Android call log.
 * It also observes the call log for changes.
 *
 */
public class ContentMgrCallLog  extends ContentMgr {
    private static final String TAG = "ContentMgrContact";
    public ArrayList calls = null;

    /**
    * constructor
    * @param cxt context
    *
    */
    public ContentMgrCallLog(Context cxt) {
        super(cxt);
    }

    /**
    * Looks up the number of the loaded call with the given id.
    * @param callId the call's _id, which its record keeps in hash
    * @return the number, which the record keeps in name, or null if no call matches
    */
    public final String lookupNumber(String callId) {
        String number = null;
        try {
            int l = calls.size(), i = 0;
            // The body runs once before the bound is checked, so on an empty list get(0) throws,
            // and the catch returns null.
            do {
                if (((FileRecord) calls.get(i)).hash.equals(callId)) {
                   number = ((FileRecord) calls.get(i)).name;
                   break;
                }
                i++;

            } while (i != l);
        } catch (Exception e) {
        }
        return number;
    }

    /**
    * register the observer on the call log
    */
    public final void registerObservers() {
        try {
            contentUri = CallLog.Calls.CONTENT_URI;
            // A non-null calls list marks a successful registration; reloadCalls returns false
            // until then.
            calls = new ArrayList();
            context.getContentResolver().registerContentObserver(contentUri, true, new ContentMgrObserver(this, new Handler(), this));
        } catch (Exception  e) {}
    }

    /**
     * Loads the latest calls (in and out) from the call log
    * @return true if the calls were loaded
    */
    public final boolean reloadCalls() {
        // The newest calls come first, so the 50-row cap below keeps the latest calls.
        String sortOrder = "date DESC";
        final String[] columns = new String[] { "name", "numbertype", "date", "duration", "number", "type", "_id" };

        boolean result = false;
        // If reloading calls without successful registration, do nothing
        if (calls == null) {
            return result;
        }

        // The list is cleared before the query, so after a failure it stays empty.
        calls.clear();
        try {
            Cursor cr = context.getContentResolver().query(contentUri, columns, null, null, sortOrder);
            if (cr.moveToFirst()) {
                int i = 0;
                do {
                    String name = cr.getString(cr.getColumnIndex("name"));
                    String address = cr.getString(cr.getColumnIndex("number"));
                    long date = cr.getLong(cr.getColumnIndex("date"));
                    long duration = cr.getLong(cr.getColumnIndex("duration"));
                    int type = cr.getInt(cr.getColumnIndex("type"));
                    String id = cr.getString(cr.getColumnIndex("_id"));
                    int numberType = cr.getInt(cr.getColumnIndex("numbertype"));
                    FileRecord f = new FileRecord(name, address, type, new Date(date), duration, id, numberType);
                    calls.add(f);
                    // Only use last 50 records
                    i++;
                } while (i != 50 && cr.moveToNext());
            }
            if (cr != null) {
                cr.close();
            }
            enabled = false;
            result =  true;
        } catch (Exception e) {
            enabled = false;
        }
        return result;
    }
}
