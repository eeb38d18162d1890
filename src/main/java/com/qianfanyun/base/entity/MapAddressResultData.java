package com.qianfanyun.base.entity;

/**
 * A picked place: its name and where it is.
 */
public class MapAddressResultData {
    public String poi_name;
    public String latitude;
    public String lontitude;
}
