package lib.base.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.pelmevex.app21751.MyApplication;
import com.wangjing.utilslibrary.ClickUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CommonUtils {

    /** Key of the DES encryption that {@link #encrypt} applies to a password before it is sent. */
    public static final String DES_KEY = "pmx21751";

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** True when this tap follows the previous one too closely to count. */
    public static boolean isFastDoubleClick() {
        return ClickUtil.isFastClick();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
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
}
