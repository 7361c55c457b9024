/*
 * Carries a tweet list and an error from the timeline callback to the UI thread, where run hands
 * both to Twitter.onTweetsLoaded.
 */
package com.talbeza.android.nflifescreen;

import java.util.ArrayList;

import com.talbeza.android.contentmgr.ServiceException;

final class TwitterResultRunnable implements Runnable {
    final ServiceException response;
    final TwitterResultCallback parent;
    final ArrayList list;

    TwitterResultRunnable(TwitterResultCallback _parent, ArrayList _list, ServiceException _response) {
        super();
        parent = _parent;
        list = _list;
        response = _response;
    }

    @Override
    public void run() {
        // Reaches the activity through the parent callback rather than holding a reference to it.
        parent.twitter.onTweetsLoaded(list, response);
    }
}
