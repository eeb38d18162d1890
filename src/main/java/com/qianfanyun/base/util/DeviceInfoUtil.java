/*
 * Reports the device's OS as "Android " followed by its release version, and the manufacturer,
 * both read from android.os.Build.
 */
package com.qianfanyun.base.util;

import android.os.Build;

public class DeviceInfoUtil {

    public static String getOsName() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
