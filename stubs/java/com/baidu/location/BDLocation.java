package com.baidu.location;

/**
 * Stand-in for BDLocation of the Baidu location SDK (not served by the registries this project reaches):
 * one result of a location request, its kind (where the fix came from, or none) and the city it lies in.
 */
public class BDLocation {
    public static final int TypeNone = 0;
    public static final int TypeGpsLocation = 1;
    public static final int TypeNetWorkLocation = 2;

    private final int locType;
    private final String city;

    public BDLocation(int locType, String city) {
        this.locType = locType;
        this.city = city;
    }

    public int getLocType() {
        return locType;
    }

    public String getCity() {
        return city;
    }
}
