/*
 * Holds descriptive fields for a media item. setDate parses a date-time string through one format
 * object shared by every instance.
 */
package com.talbeza.android.contentmgr;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class MediaMetadata extends ContentMgrBase {
    
    public  String id;

    public  String title;
    public  String album;
    public  String artist;
    public String genre;
    public String year;

    public Date date;
    public String duration;
    public String description;

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);

    public MediaMetadata() {
    }

    public void setDate(String date) {
        try {
            // On a ParseException the date becomes the current time, not null.
            this.date = dateFormat.parse(date);
        } catch(ParseException e) {
            this.date = new Date();
        }
    }
}
