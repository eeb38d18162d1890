package com.qianfanyun.base.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import me.jessyan.autosize.AutoSizeConfig;
import prefs.SharedPrefs;

/**
 * The app's font scale ("font"), chosen in the font-size and elderly-mode settings. Once the user has chosen
 * one ("isUserEditFont"), every screen created from then on draws its sp text sizes at that scale instead
 * of the system's.
 */
public class FontScaleUtil {

    public static void setFontScale(float scale) {
        SharedPrefs.getInstance().putFloat("font", scale);
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (SharedPrefs.getInstance().getBoolean("isUserEditFont", false)) {
                    activity.getResources().getDisplayMetrics().scaledDensity =
                            AutoSizeConfig.getInstance().getInitDensity() * SharedPrefs.getInstance().getFloat("font", 1.0f);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
