package u8;

/**
 * Facts of this build of the app.
 */
public class BuildInfo {
    /** The site's id on the platform the app is built for. */
    public static final int APP_ID = 21751;
}
