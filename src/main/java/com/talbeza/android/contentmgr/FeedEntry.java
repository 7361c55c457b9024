/*
 * Holds one parsed feed entry in public fields. setDate parses a date-time string, and the static
 * counters are shared by all entries.
 */
package com.talbeza.android.contentmgr;

import android.graphics.drawable.Drawable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FeedEntry extends ContentMgrBase {

    public static int pendingCount = 0;
    public static int failedCount = 0;
    public static  int loadedCount = 0;

    public Date date;
    public int priority;
    public String category;
    public String title;
    public String link;
    public String summary;
    public Drawable icon;
    public String mimeType;
    public String author;

    /**
     * A single SimpleDateFormat is shared by every instance. It is not thread-safe, so setDate
     * calls must not run at the same time.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
    
    public void setDate(String date) {
        try {
            // Text that cannot be parsed falls back to the current time, so a bad date looks like
            // a fresh entry.
            this.date = dateFormat.parse(date);
        } catch(ParseException e) {
            this.date = new Date();
        }
    }
}
