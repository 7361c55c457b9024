/*
 * Opens the calendar entry behind a tapped list row. Rows styled "A" view the event's content URI
 * along with its start and end times, and rows styled "C" open the event editor. The pending flag
 * is set on entry and cleared once startActivity returns, and a missing handler activity is
 * ignored.
 */
package com.talbeza.android.nflifescreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import garleto.ListIter;

final class CalendarItemClickListener implements garleto.ListIterStateListener {
    private boolean clickPending;
    final CalendarActivity activity;

    CalendarItemClickListener(CalendarActivity _activity) {
        super();
        activity = _activity;
    }

    @Override
    public void onStateChanged(ListIter it, boolean state) {
        if (clickPending == false) {
            clickPending = true;

            Intent intent = null;
            final String style = activity.listModel.getStringValue(it, "style");
            if (style.equals("A")) {
                // The row's Id is appended to contentMgr.contentUri as its last path segment; for
                // example, Id "42" adds a final "/42".
                final Uri contentUri = Uri.withAppendedPath(activity.contentMgr.contentUri, activity.listModel.getStringValue(it, "Id"));
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(contentUri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The start and end times are read as longs from the row's startdate and enddate
                // fields and passed as the beginTime and endTime extras.
                intent.putExtra("beginTime", activity.listModel.getLongValue(it, "startdate"));
                intent.putExtra("endTime", activity.listModel.getLongValue(it, "enddate"));
            } else if (style.equals("C")) {
                intent = new Intent(Intent.ACTION_EDIT);
                intent.setType("vnd.android.cursor.item/event");
            }
            try
            {
                activity.startActivity(intent);
            }
            catch(ActivityNotFoundException ex) { }
            // The flag is cleared only after the launch attempt, so state changes that arrive
            // during it are dropped.
            clickPending = false;
        }
    }
}
