package com.qianfanyun.base.util;

import androidx.appcompat.app.AppCompatDelegate;

import prefs.SharedPrefs;

/**
 * The app's day/night choice: -1 follow the system, 1 light, 2 dark (AppCompatDelegate's modes).
 */
public class NightModeUtil {

    private static final String KEY = "night_mode";

    public static int getNightMode() {
        return (int) SharedPrefs.getInstance().get(KEY, (long) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public static void setNightMode(int mode) {
        SharedPrefs.getInstance().put(KEY, (long) mode);
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    /** Applies the stored choice; called once at start. */
    public static void applyNightMode() {
        AppCompatDelegate.setDefaultNightMode(getNightMode());
    }
}
