package host;

import com.pelmevex.app21751.base.retrofit.HostManager;

/**
 * The server the app talks to.
 */
public class HostUtils {

    public static String getHost() {
        return HostManager.HOST;
    }
}
