package shared.core.app.http.url;

import com.pelmevex.app21751.base.retrofit.HostManager;

import lib.common.account.session.UserSession;

/**
 * Addresses on the server that views load directly (no request presenter), carrying the session.
 */
public class ApiUrls {
    /** The picture captcha of the session. */
    public static final String PIC_CODE_PATH = "user/captcha";

    /** The path on the server, with the session and a fresh stamp so that each load asks the server again. */
    public static String buildUrl(String path) {
        String token = UserSession.getInstance().getToken();
        return HostManager.HOST + path + "?" + (token == null ? "" : UserSession.HEADER + "=" + token + "&")
                + "t=" + System.currentTimeMillis();
    }
}
