/*
 * Holds one item for a ContentMgrEvernote owner: title, URL, description, file size, MIME type,
 * path and thumbnail drawable.
 */
package com.talbeza.android.contentmgr;

import android.graphics.drawable.Drawable;

public final class EvernoteItem extends ContentMgrBase {

    final ContentMgrEvernote evernote;
    
    String title = null;
    String url = null;
    String description = null;     
    Long fileSize = 0L;
    String mimeType = null;
    String path = null;

    Drawable thumbnail = null;

    public EvernoteItem(ContentMgrEvernote thisFile) {
        super();
        this.evernote = thisFile;
    }
}
