/*
 * Pairs an AccountRecord key with a cached item's name, timestamp and path. matches treats two
 * records as the same when their paths are equal and their keys share a nickname, or share an
 * email when a nickname is null.
 */
package com.talbeza.android.contentmgr;

import java.util.Date;

public final class CacheRecord extends ContentMgrBase {
    
    public AccountRecord key = null;
    public String name = null;
    public Date timestamp = null;
    public String path = null;  
    
    public CacheRecord(AccountRecord key, String name, Date timestamp, String path) {
        this.key = key;
        this.timestamp = timestamp;
        this.path = path;
        this.name = name;
    }
    
    /**
     * Both records need a non-null key, and this.path must be non-null. Keys built by the
     * AccountRecord constructor never have a null nickname, so the nickname test decides.
     */
    private boolean matches(CacheRecord record) {
        if(record.key.nickname != null && this.key.nickname != null) {
            if(this.path.equals(record.path) && this.key.nickname.equals(record.key.nickname)) {
                return true;
            }
        } else if(record.key.email != null && this.key.email != null) {
            if(this.path.equals(record.path) && this.key.email.equals(record.key.email)) {
                return true;
            }
        }
        return false;
    }
}
