/*
 * Opens the user agreement page and the privacy policy page in the in-app web view, each at a
 * fixed path under the configured host and titled from a string resource.
 */
package lib.app.base.util;

import android.content.Context;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.retrofit.HostManager;
import com.pelmevex.app21751.webviewlibrary.SystemWebviewActivity;

/**
 * Opens the user agreement and the privacy policy, pages on the server.
 */
public class AgreementUtil {

    public static void openService(Context context) {
        // The flags after the title are the same for both pages.
        SystemWebviewActivity.jump(context, HostManager.HOST + "wap/user-agreement",
                context.getString(R.string.user_agreement), false, true, true, 0, false, "");
    }

    public static void openPrivacy(Context context) {
        SystemWebviewActivity.jump(context, HostManager.HOST + "wap/privacy-policy",
                context.getString(R.string.privacy_policy), false, true, true, 0, false, "");
    }
}
