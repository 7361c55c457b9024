/*
 * Single-method callback through which a finished mixi updates load reports to the screen.
 */
package com.talbeza.android.contentmgr;

import java.util.ArrayList;

public interface MixiFeedCallback {
    /**
     * Receives the loaded updates, or a ServiceException when loading failed.
     */
    public void onLoaded(ArrayList entries, ServiceException error);
}
