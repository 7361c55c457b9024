/*
 * On each change notification, sets the target manager's enabled field to true. The constructor
 * adds the observer to mgr's observers.
 */
package com.talbeza.android.contentmgr;

import android.database.ContentObserver;
import android.os.Handler;

final class ContentMgrObserver extends ContentObserver {

    final ContentMgr manager;
    ContentMgr target;

    public ContentMgrObserver(ContentMgr mgr, Handler handler, ContentMgr obs) {
        super(handler);

        this.manager = mgr;
        this.target = obs;
        mgr.observers.add(this);
    }

    @Override
    public boolean deliverSelfNotifications() {
        return false;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Only target is flagged; manager keeps this observer until it unregisters it.
        this.target.enabled = true;
    }
}
