package com.pelmevex.app21751.activity.publish.camera;

import java.util.HashMap;
import java.util.Map;

/**
 * The camera's settings: the names its filters are shown by.
 */
public class CameraConfig {
    private static final Map<String, String> FILTER_NAMES = new HashMap<>();

    static {
        FILTER_NAMES.put("0_none", "无滤镜");
        FILTER_NAMES.put("1_fresh", "清新");
        FILTER_NAMES.put("2_warm", "暖阳");
        FILTER_NAMES.put("3_cool", "冷调");
    }

    /** The shown name of a filter; an unknown one shows as its own name. */
    public static String getFilterDisplayName(String name) {
        String shown = FILTER_NAMES.get(name);
        return shown == null ? name : shown;
    }
}
