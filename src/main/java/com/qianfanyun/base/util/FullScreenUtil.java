package com.qianfanyun.base.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Hides or shows the status and navigation bars of a screen (for a video in full screen).
 */
public class FullScreenUtil {

    /** showStatusBar false: the screen takes the whole display. */
    public static void setFullScreen(Activity activity, boolean showStatusBar) {
        if (activity == null) {
            return;
        }
        if (showStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setNavigationVisible(Activity activity, boolean visible) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        int hide = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decor.setSystemUiVisibility(visible ? flags & ~hide : flags | hide);
    }
}
