/*
 * Holds a content item's title, URL, thumbnail, description, enabled flag and created and modified
 * times. The constructor stores null title, URL and description as empty strings and keeps the
 * thumbnail as given.
 */
package com.talbeza.android.contentmgr;

public final class ContentRecord extends ContentMgrBase {
    
    public String title = null;
    public String url = null;
    public String thumbnail = null;
    public String description = null;
    public boolean enabled = false;
    
    public long created = 0;
    public long modified = 0;
    
    public ContentRecord(String title, String url, String thumbnail, String description, Boolean enabled,
                         long modified, long created) {
        this.title = (title == null) ? "" : title;
        this.url = (url == null) ? "" : url;
        this.thumbnail = thumbnail;
        this.description = (description == null) ? "" : description;
        // enabled is a primitive, so a null Boolean argument throws NullPointerException on
        // unboxing.
        this.enabled = enabled;
        
        this.modified = modified;
        this.created = created;
    }
    
    /**
     * Matches on equal thumbnail and title. this.thumbnail must be non-null.
     */
    private boolean isSameRecord(ContentRecord crw) {
        if(crw.title != null && this.title != null) {
            if(thumbnail.equals(crw.thumbnail) && this.title.equals(crw.title)) {
                return true;
            }
        }
        return false;
    }
}
