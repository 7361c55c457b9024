package com.talbeza.android.contentmgr;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Reads the upcoming events from the Android calendar provider and expands
 * recurring events for the next 90 days.
 */
public class ContentMgrCalendar extends ContentMgr {
    private static final String TAG = "ContentMgrCalendar";
    public ArrayList events = null;
    /**
     * This flag is static, so it is shared by every instance; reloadEvents does nothing until a
     * registerObservers call has succeeded.
     */
    private static boolean observersRegistered = false; // track registerObservers() success
    /**
     * This holds the start of the row being read; expandRrule reads it, and 0 means the row had no
     * start.
     */
    private long lastStart = 0;
    private long lastEnd = 0;
    /**
     * These fields hold the values of the current row; expandRecurrence copies them into every
     * record it creates.
     */
    private boolean allDay = false;
    private String title = null;
    private String eventId = null;
    private String location = null;

    // 90 days in seconds
    private static final long LOOKAHEAD_SECONDS = 90 * 24 * 60 * 60;

    public ContentMgrCalendar(Context context) {
        super(context);
    }

    /**
     * Add an event that has not started yet, kept in order of the end times
     * @param cr new event
     * @return the number of events
     */
    private int addEvent(ContentRecord cr) {
        int i, cnt;
        long now = System.currentTimeMillis();

        // events must already have been created by registerObservers, or this call throws.
        cnt = events.size();
        // Records whose created time is before now are dropped, and the count is returned
        // unchanged.
        if (cr == null || cr.created < now) {
            return cnt;
        }

        if (cnt == 0) {
            this.events.add(cr);
            return ++cnt;
        }
        // Add in the sorted index order
        for (i = cnt; i > 0; i--) {
            long t = ((ContentRecord) events.get(i -1)).modified;
            if (cr.modified > t) {
                break;
            }
        }
        try {
            this.events.add(i > 0 ? i : 0, cr);
            return ++cnt;
        } catch(IndexOutOfBoundsException ioobe) {
            return cnt;
        }
    }

    /**
     * helper for rrules
     * parses abbreviated weekdays used in rrule
     * @param day abbreviated weekday ("SU", "MO", etc)
     * @return Calendar day (1-7 for SUNDAY-SATURDAY, -1 for null/unsupported
     */
    private static int parseWeekday (String day) {
        if (day == null) {
            return -1;
        }
        // Only the plain two-letter codes are recognised; forms such as "1MO" or "MO,WE" give -1.
        return (day.equals("SU") ? Calendar.SUNDAY :
            (day.equals("MO") ? Calendar.MONDAY :
            (day.equals("TU") ? Calendar.TUESDAY :
            (day.equals("WE") ? Calendar.WEDNESDAY :
            (day.equals("TH") ? Calendar.THURSDAY :
            (day.equals("FR") ? Calendar.FRIDAY :
            (day.equals("SA") ? Calendar.SATURDAY:
            -1)))))));
    }

    /**
     * formats absolute range into a human readable string taking user settings into account
     * @param start time in millies
     * @param end time in millies
     * @param allDay whether or not the event is for a full day (display differs)
     * @return formatted date for all day events, else the formatted start-end range
     */
    private String formatTimeRange(long start, long end, boolean allDay) {
        String time;
        if (allDay) {
            // All-day events show only the date of the start; the end is ignored.
            time = DateUtils.formatDateTime(context, start,
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        } else {
            int flags;
            // only show the time for events that start and end today
            if (DateUtils.isToday(start) && DateUtils.isToday(end)) {
                flags = DateUtils.FORMAT_SHOW_TIME;
            } else {
                flags = DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL;
            }
            if (DateFormat.is24HourFormat(context)) {
                flags |= DateUtils.FORMAT_24HOUR;
            }
            time = DateUtils.formatDateRange(context, start, end, flags);
        }
        return time;
    }

    /**
     * Expands a recurring event into single entries for the next 90 days and adds
     * them to the local event list.
     * @param first start of the first occurrence
     * @param until last date of the recurrence, 0 if there is none
     * @param duration iCal duration of an occurrence
     * @param freq Calendar field to step by
     * @param interval number of freq units between two occurrences
     * @return true if the event was expanded
     */
    private boolean expandRecurrence(long first, long until, String duration, int freq, int interval) {
        long lookaheadLimit = System.currentTimeMillis() + (LOOKAHEAD_SECONDS * 1000);
        long millis;
        boolean result = false;

        Calendar expand = Calendar.getInstance();
        try {
            Duration du = new Duration(this);
            // Every part starts at zero, so units missing from the string add nothing.
            du.hours = du.minutes = du.seconds = du.weeks = du.days = 0;
            du.sign = 1;

            // PARSE OF ICAL DURATION PROPERTY
            int len = duration.length();
            int s = 0;
            if (len > 0) {
                char c = duration.charAt(s);
                if (c == '-') { du.sign = -1; s++; }
                else if (c == '+') s++;

                if (len >= s) {
                    if (duration.charAt(s) != 'P') {
                        throw new ParseException("Duration.parse: ", s);
                    }
                    // Digits accumulate until a unit letter stores them, so "PT1H30M" gives 1 hour
                    // and 30 minutes. 'M' always sets minutes, whether it comes before or after
                    // 'T'.
                    s++; int num = 0;
                    while (s < len) {
                        c = duration.charAt(s);
                        if ((c >= '0') && (c <= '9')) {
                            num = (num * 10) + (c - '0');
                        } else if (c == 'W') {
                            du.weeks = num; num = 0;
                        } else if (c == 'H') {
                            du.hours = num; num = 0;
                        } else if (c == 'M') {
                            du.minutes = num; num = 0;
                        } else if (c == 'S') {
                            du.seconds = num; num = 0;
                        } else if (c == 'D') {
                            du.days = num; num = 0;
                        } else if (c == 'T') {
                            // separates the date and the time part
                        } else {
                            // Any other character ends the parse; the exception is caught below
                            // and false is returned, so the caller adds the event as a single
                            // entry.
                            throw new ParseException("Parse Exception: ", s);
                        }
                        s++;
                    }
                }
            }

            // A duration of exactly one day, written as days, hours or minutes, marks the event as
            // all day and overrides the flag read from the row.
            if (du.minutes == 60 * 24 || du.hours == 24 || du.days == 1) {
                allDay = true;
            }

            // Get this event's current start timestamp and convert it to Calendar
            expand.setTimeInMillis(first);

            // Expand up to the lookahead limit and the end of the recurrence; each occurrence
            // ends one duration after its start
            for (millis = first + du.toMillis(); millis < lookaheadLimit && (until <= 0 || millis <= until); millis = first + du.toMillis()) {
                // Add individual entry to local repository
                addEvent(new ContentRecord(title, formatTimeRange(first, millis, allDay), eventId, location, allDay, first, millis));

                // move to the next occurrence
                expand.add(freq, interval);
                first = expand.getTimeInMillis();
            }
            // The result is true even when no entry fell inside the window, so the caller then
            // adds nothing for this event.
            result = true;
        } catch (Exception e) {
            // Can't compute, the event is added as a single entry by the caller
        }
        return result;
    }

    /**
     * expandRrule uses the rrule (FREQ, INTERVAL, WKST, BYDAY, BYMONTHDAY) to move to
     * the first occurrence and expands the event from there.
     * ...FREQ=MONTHLY;BYDAY=WE
     * ...FREQ=MONTHLY;BYMONTHDAY=6
     * ...FREQ=MONTHLY;INTERVAL=4
     * ...FREQ=YEARLY;INTERVAL=2
     * ...FREQ=WEEKLY;WKST=SU
     * @return false if the rule is missing, unsupported or the event can't be expanded
     */
    private boolean expandRrule(String rrule, String duration, long rend) {

        // With no start time there is nothing to step from.
        if (rrule == null || this.lastStart == 0) {
            return false;
        }
        Calendar expand = Calendar.getInstance();

        expand.setTimeInMillis(lastStart);
        String rules[] = rrule.split(";");

        int freq = Calendar.WEEK_OF_YEAR, interval = 1, len = rules.length;
        // A rule with a single part, such as "FREQ=DAILY", is not expanded and becomes a single
        // entry.
        if (len < 2) {
            return false; // must be more than frequency alone
        }

        // FREQUENCY PARSING
        for (int i=0; i < len; i++) {
            String pair[] = rules[i].split("=");

            // PARSE ERROR
            if (pair.length != 2) {
                return false;
            }

            // FREQUENCY
            if (pair[0].equals("FREQ")) {
                if (pair[1].equals("DAILY")) {
                    freq = Calendar.DATE;
                } else if (pair[1].equals("WEEKLY")) {
                    freq  = Calendar.WEEK_OF_YEAR;
                } else if (pair[1].equals("MONTHLY")) {
                    freq = Calendar.MONTH;
                } else if (pair[1].equals("YEARLY")) {
                    freq = Calendar.YEAR;
                } else {
                    return false; // UNKNOWN/UNSUPPORTED
                }
            }

            // INTERVAL
            else if (pair[0].equals("INTERVAL")) {
                interval = Integer.valueOf(pair[1]);
                // An interval of 0 becomes 1, so Calendar.add moves forward.
                if (interval == 0) {
                    interval = 1;
                }
            }

            // WKST (FIRST DAY OF THE WEEK)
            else if (pair[0].equals("WKST")) {
                int d = parseWeekday(pair[1]);
                if (d != -1) {
                    // WKST only changes the first day of the week used by expand; unknown codes
                    // are ignored.
                    expand.setFirstDayOfWeek(d);
                }
            }

            // BYDAY (WEEKLY / MONTHLY)
            else if (pair[0].equals("BYDAY")) {
                int day;
                if ((day = parseWeekday(pair[1])) == -1) {
                    return false; // UNKNOWN/UNSUPPORTED
                }
                expand.set(Calendar.DAY_OF_WEEK, day);
            }

            // BYMONTHDAY (DAY NUMBER)
            else if (pair[0].equals("BYMONTHDAY")) {
                try {
                    expand.set(Calendar.DAY_OF_MONTH, Integer.valueOf(pair[1]));
                } catch(NumberFormatException nfe) {
                    return false; // UNKNOWN/UNSUPPORTED
                }
            }
        }

        // MOVE TO THE FIRST OCCURRENCE: BYDAY or BYMONTHDAY moved the start within its week or
        // month, never before the event's own start. Past occurrences are dropped by addEvent.
        if (expand.getTimeInMillis() < lastStart) {
            expand.add(freq, interval);
        }

        // GOT INTERVAL AND START, SO LETS INFLATE THE LIST FROM HERE
        if (duration == null || duration.length() <= 0) {
            return false; // UNSUPPORTED EVENT - MISSING DURATION
        }

        // rend is the lastDate of the row; 0 means the recurrence is open-ended.
        return expandRecurrence(expand.getTimeInMillis(), rend, duration, freq, interval);
    }

    //=========INTERFACE SECTION ==================================================================
    /**
     * Observe the system calendar contentUri and the date and time format settings.
     */
    public final boolean registerObservers() {
        // Fall back to the older calendar provider uri if the current one is missing
        try {
            // The list is created here, so addEvent and reloadEvents need a successful call of
            // this method first.
            events = new ArrayList();
            contentUri = Uri.parse("content://com.android.calendar/events");
            ContentResolver cr = context.getContentResolver();
            // A null cursor means the provider is absent, so the older authority is tried before
            // giving up.
            Cursor query = cr.query(contentUri, null, null, null,  null);
            if (query == null) {
                contentUri = Uri.parse("content://calendar/events");
                query = cr.query(contentUri, null, null, null,  null);
                if (query == null) {
                    return false;
                }
            }
            // The cursor only probes that the uri exists.
            query.close();
            cr.registerContentObserver(contentUri, true, new ContentMgrObserver(this, new Handler(), this));
            // Watch the format settings as well, they change the event texts
            Uri s = Settings.System.getUriFor(android.provider.Settings.System.DATE_FORMAT);
            if (s != null) {
                cr.registerContentObserver(s, true, new ContentMgrObserver(this, new Handler(), this));
            }
            s = Settings.System.getUriFor(android.provider.Settings.System.TIME_12_24);
            if (s != null) {
                cr.registerContentObserver(s, true, new ContentMgrObserver(this, new Handler(), this));
            }
        } catch (Exception e) {
            // Any failure clears the shared flag, which disables reloadEvents for every instance.
            observersRegistered = false;
            return false;
        }
        observersRegistered = true;
        return observersRegistered;
    }

    //=================================================================
    /**
    * Builds the list of upcoming events from the selected calendars.
    */
    public final boolean reloadEvents() {
        boolean result = false;
        // If reloading events without successful registration, do nothing
        if (!observersRegistered) {
            return result;
        }

        try {
            String selection;
            // Only events from calendars marked as selected are read.
            selection = "selected=1";
            long nowMillis = System.currentTimeMillis();
            Cursor cursor = context.getContentResolver().query(contentUri, null, selection, null, "dtstart ASC");
            if (cursor == null) {
                return false;
            }

            // Start from scratch
            lastStart = 0;
            lastEnd = 0;
            events.clear();
            if (cursor.moveToFirst()) {
                String rrule = null, duration = "";
                do {
                    final int indexStart = cursor.getColumnIndex("dtstart");
                    long startMillis = indexStart >= 0 ? cursor.getLong(indexStart) : 0;
                    // This must be set before expandRrule is called, because that method reads
                    // lastStart.
                    lastStart = startMillis;
                    int indexAllDay = cursor.getColumnIndex("allDay");
                    int allDayInt = indexAllDay >= 0 ? cursor.getInt(indexAllDay) : 0;
                    allDay = allDayInt > 0;
                    int indexTitle = cursor.getColumnIndex("title");
                    // The default applies only when the column is missing; a null value in an
                    // existing column stays null.
                    title = indexTitle >= 0 ? cursor.getString(indexTitle) : "No Title";
                    int indexEventId = cursor.getColumnIndex("_id");
                    eventId = indexEventId >= 0 ? cursor.getString(indexEventId) : "0";
                    int indexLocation = cursor.getColumnIndex("eventlocation");
                    location = indexLocation >= 0 ? cursor.getString(indexLocation) : "";

                    // Duration of a single occurrence of a recurring event
                    int indexDuration = cursor.getColumnIndex("duration");
                    duration = indexDuration >= 0 ? cursor.getString(indexDuration) : "";

                    // RRULE recurrence in iCal format
                    int indexRrule = cursor.getColumnIndex("rrule");
                    rrule = indexRrule >= 0 ? cursor.getString(indexRrule) : null;
                    int indexEnd  = cursor.getColumnIndex("dtend");
                    long endMillis = indexEnd >= 0 ? cursor.getLong(indexEnd) : 0;
                    lastEnd = endMillis;
                    int indexLastDate = cursor.getColumnIndex("lastDate");
                    // skip events whose last date has passed
                    long last = indexLastDate >= 0 ? cursor.getLong(indexLastDate) : 0;
                    // A continue inside a do-while still evaluates moveToNext, so the loop goes on
                    // with the next row.
                    if (last > 0 && nowMillis > last) {
                        continue;
                    }

                    // recurring events are added by the expansion
                    if (expandRrule(rrule, duration, last)) {
                        continue;
                    }
                    addEvent(new ContentRecord(title, formatTimeRange(startMillis, endMillis, allDay),eventId ,location, allDay, startMillis, endMillis ));
                } while (cursor.moveToNext());
            }
            cursor.close();
            enabled=false;
            result = true;
        } catch (Exception e) {
            // On an error, events keeps the entries that were added before the failure, and false
            // is returned.
            enabled = false;
        }
            return result;
    }
}
