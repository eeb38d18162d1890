package lib.framework.core.util;

import prefs.SharedPrefs;

/**
 * How push notifications alert the user: vibration ("sock") and sound, both on until turned off.
 */
public class PushSettingUtils {

    public static boolean isSockEnabled() {
        return SharedPrefs.getInstance().getBoolean("push_sock_enabled", true);
    }

    public static void setSockEnabled(boolean enabled) {
        SharedPrefs.getInstance().putBoolean("push_sock_enabled", enabled);
    }

    public static boolean isSoundEnabled() {
        return SharedPrefs.getInstance().getBoolean("push_sound_enabled", true);
    }

    public static void setSoundEnabled(boolean enabled) {
        SharedPrefs.getInstance().putBoolean("push_sound_enabled", enabled);
    }
}
