package config;

import com.tencent.mmkv.MMKV;

/**
 * State of the running app. The basic-function (young) mode starts as stored and is set again when young
 * mode is turned on.
 */
public class AppState {
    public static boolean useBaseFunctionMode = MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false);
}
