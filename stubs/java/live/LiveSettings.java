package live;

/**
 * Stand-in for the live streaming SDK's settings of the next and current live: the screen's orientation and the
 * switches of the settings sheet, kept while the app runs.
 */
public final class LiveSettings {
    private static boolean screenLive;
    private static boolean filterOn;
    private static boolean splashOn;
    private static boolean voiceChangeOn;
    private static boolean mirrorOn;
    private static int orientation;

    private LiveSettings() {
    }

    public static boolean isScreenLive() {
        return screenLive;
    }

    public static void setScreenLive(boolean on) {
        screenLive = on;
    }

    public static boolean isFilterOn() {
        return filterOn;
    }

    public static void setFilterOn(boolean on) {
        filterOn = on;
    }

    public static boolean isSplashOn() {
        return splashOn;
    }

    public static void setSplashOn(boolean on) {
        splashOn = on;
    }

    public static boolean isVoiceChangeOn() {
        return voiceChangeOn;
    }

    public static void setVoiceChangeOn(boolean on) {
        voiceChangeOn = on;
    }

    public static boolean isMirrorOn() {
        return mirrorOn;
    }

    public static void setMirrorOn(boolean on) {
        mirrorOn = on;
    }

    /** 0 portrait, 1 landscape. */
    public static int getOrientation() {
        return orientation;
    }

    public static void setOrientation(int value) {
        orientation = value;
    }
}
