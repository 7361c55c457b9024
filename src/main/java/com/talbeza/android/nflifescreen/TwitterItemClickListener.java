/*
 * Handles taps on Twitter list rows. Rows styled "C", in any case, open the settings activity with
 * type "twitter". Other rows open a reply page for the tweet's id in a new task, except rows whose
 * text is the connection-error message, which do nothing. The pending flag drops taps that arrive
 * while one is being handled and is cleared on every exit path.
 */
package com.talbeza.android.nflifescreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import garleto.ListIter;

final class TwitterItemClickListener implements garleto.ListIterStateListener {
    /**
     * Set while a tap is handled; a second state change during that time is only logged.
     */
    private boolean clickPending;
    final Twitter twitter;

    TwitterItemClickListener(Twitter _twitter) {
        super();
        twitter = _twitter;
    }

    @Override
    public void onStateChanged(ListIter it, boolean state) {
        if(clickPending) {
            Log.v("PowerHomeTwitterActivity", "AppItemClickListener:onItemClick: mClickRepeatPreventer true, ignoring click");
        } else {
            clickPending = true;

            // The style is compared ignoring case, so both "c" and "C" open settings.
            if (twitter.listModel.getStringValue(it, "style").equalsIgnoreCase("C")) { // open the Twitter settings screen
                Intent intent = new Intent(twitter.getApplicationContext(), ScreenPref.class);
                intent.putExtra("type", "twitter");
                try
                {
                    twitter.startActivity(intent);
                }
                catch (ActivityNotFoundException ex) {
                }
                clickPending = false;
            } else {
                String tweet = twitter.listModel.getStringValue(it, "tweet");
                // The error placeholder row carries the localized connection-error string as its
                // text, compared ignoring case; tapping it just releases the flag and returns.
                if ( tweet != null && tweet.equalsIgnoreCase(twitter.getResources().getString(R.string.quicklist_message_connection_error))) {
                    clickPending = false;
                    return;
                }
                String id = twitter.listModel.getStringValue(it, "id");
                // Rows without an id launch nothing.
                if (id != null) {
                    final Uri contentUri = Uri.parse("http://mobile.twitter.com//statuses/" + id + "/compose_reply");
                    Intent intent = new Intent(Intent.ACTION_VIEW, contentUri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try
                    {
                        twitter.startActivity(intent);
                    }
                    catch (ActivityNotFoundException ex) {
                    }
                }
                clickPending = false;
            }
        }
    }
}
