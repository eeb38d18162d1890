package com.wangjing.utilslibrary;

import android.os.SystemClock;

public class ClickUtil {

    /** Taps closer together than this count as one. */
    public static final long MIN_INTERVAL = 500;

    private static long lastClickTime;

    /** True when this tap comes within {@link #MIN_INTERVAL} ms of the last accepted one. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
