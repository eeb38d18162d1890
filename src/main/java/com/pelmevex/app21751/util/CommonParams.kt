package com.pelmevex.app21751.util

import android.os.Build
import device.DeviceIdUtils

/**
 * The fields every content request carries: the platform, the system version and this install's device id.
 */
class CommonParams {
    companion object {
        fun getParams(): Map<String, String> = mapOf(
            "platform" to "android",
            "os_version" to Build.VERSION.SDK_INT.toString(),
            "device_id" to DeviceIdUtils.getDeviceId()
        )
    }
}
