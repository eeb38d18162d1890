package com.pelmevex.app21751.entity;

/**
 * A location result: errorCode is the location SDK's kind of result (a GPS or network fix, or none),
 * city the city it lies in.
 */
public class BaiduEntity {
    private int errorCode;
    private String city;

    public BaiduEntity(int errorCode, String city) {
        this.errorCode = errorCode;
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }
}
