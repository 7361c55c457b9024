/*
 * Holds one document row; only mimeType is derived, once, in the constructor.
 */
package com.talbeza.android.contentmgr;

import android.webkit.MimeTypeMap;

/**
 * One recently used document: its title, its file, the MIME type its extension gives and when the
 * file was last modified.
 */
public final class DocumentEntry extends ContentMgrBase {
    public String fileName;
    public String filePath;
    public String mimeType;
    public Integer type = 0;
    public long lastModified;
    public String iconFile = "";

    public DocumentEntry(String fileName, String filePath, long lastModified) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.lastModified = lastModified;
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        // The extension is lower-cased because the MIME map is keyed in lower case, so report.PDF
        // gets the same type as report.pdf; an unknown or missing extension leaves mimeType null.
        this.mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }
}
