package com.qianfanyun.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.pelmevex.app21751.MyApplication;

/**
 * The app's day/night choice: -1 follow the system, 1 light, 2 dark (AppCompatDelegate's modes).
 */
public class NightModeUtil {

    private static final String KEY = "night_mode";

    private static SharedPreferences prefs() {
        return MyApplication.mContext.getSharedPreferences("app_theme", Context.MODE_PRIVATE);
    }

    public static int getNightMode() {
        return prefs().getInt(KEY, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public static void setNightMode(int mode) {
        prefs().edit().putInt(KEY, mode).apply();
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    /** Applies the stored choice; called once at start. */
    public static void applyNightMode() {
        AppCompatDelegate.setDefaultNightMode(getNightMode());
    }
}
