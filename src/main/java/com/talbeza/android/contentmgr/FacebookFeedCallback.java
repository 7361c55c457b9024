/*
 * Single-method callback through which a finished Facebook feed load hands its outcome to the
 * registered screen.
 */
package com.talbeza.android.contentmgr;

import java.util.ArrayList;

public interface FacebookFeedCallback {
    /**
     * Receives the loaded feed entries, or a ServiceException when loading failed.
     */
    public void onLoaded(ArrayList entries, ServiceException error);
}
