package com.talbeza.android.contentmgr;

import java.util.ArrayList;

public interface BookmarkListCallback {
    /**
     * Receives the loaded bookmarks, or a ServiceException when loading failed.
     */
    public void onLoaded(ArrayList bookmarks, ServiceException error);
}
