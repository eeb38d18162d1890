package lib.base.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.WebviewActivity;
import com.pelmevex.app21751.util.LoginUtil;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import lib.common.account.session.UserSession;

public class CommonUtils {

    /** Key of the DES encryption that {@link #encrypt} applies to a password before it is sent. */
    public static final String DES_KEY = "pmx21751";

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    /** True when this tap follows the previous one too closely to count. */
    public static boolean isFastDoubleClick() {
        return ClickUtil.isFastClick();
    }

    /** True when the user is signed in; otherwise the sign-in screen opens and the answer is false. */
    public static boolean checkLogin(Context context) {
        if (UserSession.getInstance().isLogin()) {
            return true;
        }
        LoginUtil.openLogin(context);
        return false;
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtil.screenHeight(context);
    }

    public static boolean getBoolean(int resId) {
        return MyApplication.mContext.getResources().getBoolean(resId);
    }

    public static String getString(int resId) {
        return MyApplication.mContext.getString(resId);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** "13812345678" becomes "138****5678"; a number shorter than 8 digits is shown as it is. */
    public static String maskPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 8) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** "alice@mail.com" becomes "a****e@mail.com"; text without '@' is shown as it is. */
    public static String maskEmail(String email) {
        if (email == null) {
            return "";
        }
        int at = email.indexOf('@');
        if (at < 1) {
            return email;
        }
        String name = email.substring(0, at);
        String masked = name.length() == 1 ? name + "****" : name.charAt(0) + "****" + name.charAt(name.length() - 1);
        return masked + email.substring(at);
    }

    /** DES (ECB, PKCS5 padding) with {@link #DES_KEY}, as Base64 text. */
    public static String encrypt(String text) {
        try {
            DESKeySpec spec = new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(spec));
            byte[] out = cipher.doFinal(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("DES unavailable", e);
        }
    }

    public static boolean createDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    // settings
    /**
     * Opens a web address in the app's web page screen, or an app link (another scheme) in the app screen
     * that takes it; a link no screen takes is ignored.
     */
    public static void openUrl(Context context, String url, boolean isGoToMain) {
        Uri uri = Uri.parse(url);
        Intent intent;
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            intent = new Intent(context, WebviewActivity.class).putExtra("url", url);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return;
            }
        }
        intent.putExtra("isGoToMain", isGoToMain);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // link opening (infoflow)

    /**
     * Opens a link the server gave (a module's or an item's "direct"): a web address in the web
     * page screen, an app link ("<app_name_pinyin>://...") in the screen that handles it. A link that
     * needs login sends a signed-out user to sign in instead. An empty link does nothing.
     */
    public static void openDirect(Context context, String direct, boolean needLogin) {
        if (TextUtils.isEmpty(direct)) {
            return;
        }
        if (needLogin && !UserSession.getInstance().isLogin()) {
            LoginUtil.openLogin(context);
            return;
        }
        Intent intent;
        if (direct.startsWith(context.getString(R.string.app_name_pinyin) + "://webview/")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(direct), context, WebviewActivity.class);
        } else if (direct.startsWith(context.getString(R.string.app_name_pinyin) + "://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(direct)).setPackage(context.getPackageName());
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return;
            }
        } else {
            intent = new Intent(context, WebviewActivity.class).putExtra("url", direct);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** need_login as the server sends it: 1 when the link needs a signed-in user. */
    public static void openDirect(Context context, String direct, int needLogin) {
        openDirect(context, direct, needLogin == 1);
    }

    /** As {@link #openDirect(Context, String, int)}, for the item with this id. */
    public static void openDirect(Context context, String direct, int needLogin, int id) {
        openDirect(context, direct, needLogin == 1);
    }
}
