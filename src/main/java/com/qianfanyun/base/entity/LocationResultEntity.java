package com.qianfanyun.base.entity;

/**
 * A located position: longitude, latitude and, when it could be looked up, the address.
 */
public class LocationResultEntity {
    private double longitude;
    private double latitude;
    private String address;

    public LocationResultEntity(double longitude, double latitude, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }
}
