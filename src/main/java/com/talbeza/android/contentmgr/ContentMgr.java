package com.talbeza.android.contentmgr;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.IBinder;

/**
 * Base class of the content managers that read a content provider and
 * observe it for changes.
 */
public abstract class ContentMgr extends Service {
	public Uri contentUri;
    protected Context context = null;
    /**
     * The subclasses set this to false after every load attempt, whether it succeeded or failed.
     */
    public boolean enabled = true;

    private static final String TAG = "ContentMgr";

    /** Each observer built for this manager; unregisterObservers releases them. */
    final java.util.ArrayList<ContentObserver> observers = new java.util.ArrayList<ContentObserver>();

    /**
     * Called when the screen that uses this manager is destroyed.
     */
    public final void unregisterObservers() {
        for (ContentObserver observer : observers) {
            context.getContentResolver().unregisterContentObserver(observer);
        }
        observers.clear();
    }

    //=================================================================
    /**
     *
     * constructor for the class.
     */
    public ContentMgr(Context cxt) {
        super();
        context = cxt;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service; each manager is built directly
        // with a context instead.
        return null;
    }
}
