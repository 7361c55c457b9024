/*
 * Holds one timeline status: screen name, status id as a string, text, creation date and profile
 * image URL, plus an optional image drawable. ContentMgrTwitterListener fills each entry through
 * the public no-argument constructor and setters. The full constructor and the image accessors are
 * private, so code outside this class sets only the image URL.
 */
package com.talbeza.android.contentmgr;

import android.graphics.drawable.Drawable;

import java.util.Date;

public final class TimelineEntry extends ContentMgrBase {
    
    public TimelineEntry() {
    }
    
    private TimelineEntry(Drawable image, String link, String screenName, String text, Date createdAt) {
        this.image = image;
        // The link argument is stored as imageUrl; there is no separate link field.
        this.imageUrl = link;
        this.screenName = screenName;
        this.text = text;
        this.createdAt = createdAt; 
    }
    
    private void setImage(Drawable image) {
        this.image = image; 
    }
    
    private Drawable getImage() {
        return this.image; 
    }
    
    public String getImageUrl() {
        return this.imageUrl; 
    }
    
    public void setImageUrl(String link) {
        this.imageUrl = link; 
    }
    
    public void setCreatedAt(Date date) {
        this.createdAt = date; 
    }
    
    public String getScreenName() {
        return this.screenName; 
    }
    
    public void setScreenName(String name){
        this.screenName = name; 
    }
    
    public String getText() {
        return this.text; 
    }
    
    public void setText(String text) {
        this.text = text; 
    }
    
    public Date getCreatedAt() {
        return this.createdAt; 
    }
    
    /**
     * Ids are kept as strings; the listener converts each numeric status id with Long.toString.
     */
    public void setId(String idStr) {
        this.id = idStr; 
    }
    
    public String getId() {
        return this.id; 
    }
    
    private Drawable image = null;
    private String imageUrl = null;
    private String screenName = null;
    private String text = null;
    private Date createdAt = null;
    private String id = null;
}
