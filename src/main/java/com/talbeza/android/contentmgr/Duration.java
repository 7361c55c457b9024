package com.talbeza.android.contentmgr;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Simple class to parse and keep track of ISO 8601 durations. for example: "P1W" or "P1D" or "PT1H"
 *
 * Supports: weeks, days, hours, minutes, seconds. Also, the number of week, days, hours, or minutes, seconds 
 * does not need to be in a valid range.
 *
 * Supports: Addition of Duration to a Calendar
 *
 * For simplicity, months and years are not supported.
 */
public final class Duration {
    final ContentMgrCalendar calendar;

    public Duration(ContentMgrCalendar calendar) {
        this.calendar = calendar;
        this.sign = 1;
    }

    public int sign;
    public int weeks, days;
    public int hours, minutes, seconds;

    /**
     * Example: sign 1 with 1 day and 2 hours gives 1000 * (86400 + 7200) = 93,600,000 ms.
     */
    long toMillis() {
        return (long)(sign * 1000) * (604800 * weeks + 86400 * days + 3600 * hours
                                      + 60 * minutes + seconds);
    }

    private long toMillisWithOffset(long offset) {
        return (long)(sign * 1000) * (604800 * weeks + 86400 * days + 3600 * hours
                                      + 60 * minutes + seconds) + offset;
    }

    /**
     * Each unit letter takes the digits read since the previous letter, and T is only a separator.
     * PT1H30M gives hours 1, minutes 30. M always means minutes, even before T.
     */
    public void parse(String durString) throws ParseException {
        // All fields are reset first. If parsing throws partway, units read before the error stay
        // set and the rest stay zero.
        weeks = days = 0;
        hours = minutes = seconds = 0;
        sign = 1;

        int pos = 0;
        int length = durString.length();

        // An empty string leaves a zero, positive duration.
        if (length <= 0) {
            return;
        }
        // The leading sign is optional; '-' makes every component count backwards.
        if (durString.charAt(0) == '-') {
            sign = -1;
            pos++;
        } else if (durString.charAt(0) == '+') {
            pos++;
        }

        if (length <= pos) {
            return;
        }

        if (durString.charAt(pos) != 'P') {
            throw new ParseException("Duration.parse: ", pos); // No Period-designator found
        }
        pos++;

        int value = 0;

        for (; pos < length; pos++) {
            char c = durString.charAt(pos);
            if ((c >= '0') && (c <= '9')) {
                value = 10 * value + (c - '0');
            } else if (c == 'W') {
                weeks = value;
                value = 0;
            } else if (c == 'H') {
                hours = value;
                value = 0;
            } else if (c == 'M') {
                minutes = value;
                value = 0;
            } else if (c == 'S') {
                seconds = value;
                value = 0;
            } else if (c == 'D') {
                days = value;
                value = 0;
            } else if (c != 'T') {
                throw new ParseException("Parse Exception: ", pos);
            }
        }
    }


    /**
     * Weeks are added as 7 days each. Fields are added one at a time, days first and seconds last,
     * each multiplied by sign.
     */
    public void addTo(Calendar cal) {
        cal.add(Calendar.DAY_OF_MONTH, sign * weeks * 7);
        cal.add(Calendar.DAY_OF_MONTH, sign * days);
        cal.add(Calendar.HOUR, sign * hours);
        cal.add(Calendar.MINUTE, sign * minutes);
        cal.add(Calendar.SECOND, sign * seconds);
    }
}
