package com.talbeza.android.contentmgr;

import java.util.ArrayList;

public interface HistoryListCallback {
    /**
     * Receives the loaded history, or a ServiceException when loading failed.
     */
    public void onLoaded(ArrayList history, ServiceException error);
}
