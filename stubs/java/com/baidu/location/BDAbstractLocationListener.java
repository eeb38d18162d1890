package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's listener (not served by the registries this project reaches).
 */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
