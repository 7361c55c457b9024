/*
 * Defines three sponsor roles as a Thrift enum, each tied to an integer from 1 to 3 sent on the
 * wire. findByValue maps a received integer back and returns null for any other value.
 */
package com.evernote.edam.internal;

import org.apache.thrift.TEnum;

public enum SponsorRole implements TEnum {
    MEMBER(1),
    ADMIN(2),
    OWNER(3);
    
    private final int value;

    private SponsorRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static SponsorRole findByValue(int value) {
        switch (value) {
            case 1:
                return MEMBER;
            case 2:
                return ADMIN;
            case 3:
                return OWNER;
            default:
                return null;
        }
    }
}
