package com.pelmevex.app21751.base.retrofit;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;

/**
 * The server's base URL, ending in "/": the system property {@code app.host} when set, else the string
 * resource {@code app_host}. Tests and the start command point it at the server stand-in with {@link #setHost}.
 */
public class HostManager {
    public static String HOST = initialHost();

    private static String initialHost() {
        String host = System.getProperty("app.host");
        if (host == null && MyApplication.mContext != null) {
            host = MyApplication.mContext.getString(R.string.app_host);
        }
        return host == null || host.endsWith("/") ? host : host + "/";
    }

    public static void setHost(String host) {
        HOST = host.endsWith("/") ? host : host + "/";
    }
}
