/*
 * Lists three user task kinds, each tied to a fixed integer wire value that getValue returns and
 * findByValue maps back.
 */
package com.evernote.edam.internal;

import org.apache.thrift.TEnum;

public enum UserTaskType implements TEnum {
    RECOGNIZE_PDFS(1),
    RERECOGNIZE_ALL(2),
    FLUSH_USER_DATA_CACHE(3);
    
    private final int value;

    private UserTaskType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Inverse of getValue: 2 gives RERECOGNIZE_ALL, while any other unlisted number such as 0 or 4
     * gives null.
     */
    public static UserTaskType findByValue(int value) {
        switch (value) {
            case 1:
                return RECOGNIZE_PDFS;
            case 2:
                return RERECOGNIZE_ALL;
            case 3:
                return FLUSH_USER_DATA_CACHE;
            default:
                return null;
        }
    }
}
