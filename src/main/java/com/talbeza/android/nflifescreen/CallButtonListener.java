/*
 * Vibrates, finds the focused call-log row's Id, asks the content manager for its number and
 * starts a direct call; any step that finds nothing ends quietly.
 */
package com.talbeza.android.nflifescreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;

import garleto.ListIter;
import garleto.ListPath;

/**
 * On action, calls the number looked up for the current call-log row.
 */
final class CallButtonListener implements garleto.ActionListener {
    /**
     * Instance state, so it guards only this listener; it is true only while onAction runs.
     */
    private boolean clickPending;
    final CallLog callLog;

    CallButtonListener(CallLog _callLog) {
        super();
        callLog = _callLog;
    }

    @Override
    public void onAction() {
        // Drops actions arriving during handling. Each completed path below clears the flag.
        if(clickPending != true) {
            // A Vibrator pattern alternates off and on in milliseconds: wait 0, buzz 1, pause 40,
            // buzz 41; -1 plays it once without repeating.
            long[] vPattern = { 0, 1, 40, 41 };
            Vibrator vibrator = (Vibrator)callLog.getSystemService("vibrator");
            vibrator.vibrate(vPattern, -1);
            clickPending = true;

            ListIter it = callLog.callLogList.getFocus();
            // With no current row, falls back to the first row, path "0".
            if (it == null) {
                it = new ListIter(callLog.listModel, new ListPath("0"));
            }
            final String callId = callLog.listModel.getStringValue(it, "Id");
            // A missing Id, or an empty looked-up number, ends after the vibration without a call.
            if(callId != null && callId.length() > 0) {
                // The row keeps only an Id; the number itself is looked up at the moment of the
                // tap.
                final String phone = callLog.contentMgr.lookupNumber(callId);
                if(phone != null && phone.length() > 0) {
                    // ACTION_CALL dials directly rather than opening the dialer.
                    final Intent intent = new Intent("android.intent.action.CALL",
                            Uri.parse("tel://" + phone));
                    try {
                        // If no app can place the call, the failure is ignored and the flag is
                        // cleared, as on the other paths.
                        callLog.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {}
                    clickPending = false;
                } else {
                    clickPending = false;
                }
            } else {
                clickPending = false;
            }
        }
    }
}
