/*
 * Receives a loaded timeline, or the error that ended the load, and posts both to the Twitter
 * activity's UI thread wrapped in a TwitterResultRunnable.
 */
package com.talbeza.android.nflifescreen;

import java.util.ArrayList;

import com.talbeza.android.contentmgr.ServiceException;

public final class TwitterResultCallback implements com.talbeza.android.contentmgr.TwitterTimelineCallback {
    final Twitter twitter;

    public TwitterResultCallback(Twitter _twitter) {
        super();
        twitter = _twitter;
    }

    @Override
    public void onLoaded(ArrayList tweets, ServiceException exception) {
        // runOnUiThread runs the task at once when called on the UI thread and queues it
        // otherwise.
        twitter.runOnUiThread(new TwitterResultRunnable(this, tweets, exception));
    }
}
