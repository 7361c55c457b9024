/*
 * Single-method callback through which a finished home timeline load reports to the screen set by
 * setListener.
 */
package com.talbeza.android.contentmgr;

import java.util.ArrayList;

public interface TwitterTimelineCallback {
    /**
     * Receives the loaded entries, or a ServiceException when loading failed.
     */
    public void onLoaded(ArrayList entries, ServiceException error);
}
