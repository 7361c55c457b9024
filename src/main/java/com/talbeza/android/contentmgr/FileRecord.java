/*
 * Describes one file by path, name, type code, modification date, size, content hash and version.
 * isSameFile matches two records on hash plus path, or on hash plus name when either path is null.
 */
package com.talbeza.android.contentmgr;

import java.util.Date;

public final class FileRecord extends ContentMgrBase {
    public FileRecord(String path, String name, int type, Date modified, long size, String hash, int version) {
        this.path = path;
        this.name = name;
        this.type = type;
        this.modified = modified;
        this.size = size;
        this.hash = hash;
        this.version = version;
    }
    
    public String path = null;
    public String name = null; 
    public int type = 0;
    public Date modified = null;
    public long size = 0;
    public int version;

    public String hash = null;

    /**
     * this.hash must be non-null. With equal hashes, paths /a and /b give false, and the names are
     * never compared.
     */
    private boolean isSameFile(FileRecord file) {
        if(file.path != null && this.path != null) {
            if(hash.equals(file.hash) && path.equals(file.path)) {
                return true;
            }
        } else if(file.name != null && this.name != null) {
            if(hash.equals(file.hash) && name.equals(file.name)) {
                return true;
            }
        }
        return false;
    }
}
