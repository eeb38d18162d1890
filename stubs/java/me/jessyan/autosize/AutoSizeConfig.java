package me.jessyan.autosize;

import android.content.res.Resources;

/**
 * Stand-in for AndroidAutoSize's AutoSizeConfig (not served): only the device's initial density, as the
 * system reports it before any screen adapts it.
 */
public class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final float initDensity = Resources.getSystem().getDisplayMetrics().density;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public float getInitDensity() {
        return initDensity;
    }
}
