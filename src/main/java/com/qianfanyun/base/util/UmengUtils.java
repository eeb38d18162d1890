package com.qianfanyun.base.util;

import prefs.SharedPrefs;

/**
 * What the analytics and push service registered this device as: its id (UMID) and push device token,
 * kept when the service hands them over; empty until then.
 */
public class UmengUtils {

    public static String getUmid() {
        return SharedPrefs.getInstance().get("umeng_umid", "");
    }

    public static String getDeviceToken() {
        return SharedPrefs.getInstance().get("umeng_device_token", "");
    }
}
