/*
 * Lists six sponsor user states as a Thrift enum, each bound to an integer from 1 to 6 used on the
 * wire.
 */
package com.evernote.edam.internal;

import org.apache.thrift.TEnum;

public enum SponsorUserStatus implements TEnum {
    PENDING(1),
    ACTIVE(2),
    DEACTIVATED(3),
    BLOCKED(4),
    REMOVED(5),
    DEACTIVATION_PENDING(6);
    
    private final int value;

    private SponsorUserStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Reverse lookup for decoding. Any integer outside 1 to 6, such as 0 or 7, yields null, so
     * callers must handle an unrecognized status.
     */
    public static SponsorUserStatus findByValue(int value) {
        switch (value) {
            case 1:
                return PENDING;
            case 2:
                return ACTIVE;
            case 3:
                return DEACTIVATED;
            case 4:
                return BLOCKED;
            case 5:
                return REMOVED;
            case 6:
                return DEACTIVATION_PENDING;
            default:
                return null;
        }
    }
}
