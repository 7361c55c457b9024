package com.talbeza.android.contentmgr;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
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
