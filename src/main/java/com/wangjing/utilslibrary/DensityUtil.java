/*
 * Screen and device helpers. Pixel conversions and sizes come from the context's display metrics,
 * the large-screen check comes from its configuration, and the full-screen methods set window
 * flags. The remaining methods report build facts. Every method is static and keeps no state.
 */
package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Window;
import android.view.WindowManager;

public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Width and height in pixels. */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    /** The layout unit: one twentieth of the screen width. */
    public static int getUnit(Context context) {
        // Integer division drops the remainder: a width of 1080 gives 54, and 1079 gives 53.
        return getScreenWidth(context) / 20;
    }

    /** True on a large or extra-large screen. */
    public static boolean isPad(Context context) {
        // The mask keeps only the size bits; the size constants rise from small to extra-large, so
        // >= LARGE covers both large and extra-large.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void setFullScreen(Activity activity) {
        setFullScreen(activity.getWindow());
    }

    /**
     * A dialog without a window is left untouched instead of throwing.
     */
    public static void setFullScreen(Dialog dialog) {
        if (dialog.getWindow() != null) {
            setFullScreen(dialog.getWindow());
        }
    }

    public static void setFullScreen(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static String deviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String systemVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static boolean is64Bit() {
        // A non-empty list means the device can run 64-bit code, not that this process runs as
        // 64-bit.
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }
}
