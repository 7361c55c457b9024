/*
 * Describes a playlist, album or song by name, id, URL, MediaType, size, album and thumbnail. The
 * constructor stores the path argument as id and replaces a null name, path, album or thumbnail
 * with an empty string.
 */
package com.talbeza.android.contentmgr;

public final class MediaEntry extends ContentMgrBase {

    public MediaEntry(String name, String path, String album, String url, MediaType type, String thumb, long size) {
        this.name = (name == null) ? "" : name;
        this.id = (path == null) ? "" : path;
        this.url = url;
        this.type = type;
        this.album = (album == null) ? "" : album;
        this.thumbnail = (thumb == null) ? "" : thumb;
        this.size = size;
    }

    // Public Attributes
    // readwrite
    
    public String name;
    public String id;
    public String url;
    public MediaType type;
    public long size;
    public String album;
    public String thumbnail;

    private boolean isSameEntry(MediaEntry me) {
        // Matches on url and id. this.url must be non-null, since the constructor keeps a null
        // url.
        boolean nameMatches = (this.url.equals(me.url)) && (this.id.equals(me.id));
        return nameMatches;
    }
}
