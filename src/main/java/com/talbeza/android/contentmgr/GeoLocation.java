/*
 * Holds a place's name, count, city, address and rating in private fields.
 */
package com.talbeza.android.contentmgr;

public final class GeoLocation extends ContentMgrBase 
{
    private String name;
    private int count;
    private String city;
    private String address;
    private Double rating;
}
