package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Stand-in for ShareSDK's third-party sign-in (a sign-in service, not served): there is no real sign-in.
 * A platform's client counts as installed when its app is on the device; authorizing completes only with
 * an account that a test gave for the platform ({@link #setTestAccount}), otherwise the user is taken to
 * have cancelled.
 */
public class ShareSDK {

    private static final Map<String, String[]> testAccounts = new HashMap<>();

    public static Platform getPlatform(Context context, String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat(context);
        } else if (QQ.NAME.equals(name)) {
            return new QQ(context);
        } else if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo(context);
        }
        return null;
    }

    /** The account the user signs in with on a platform from now on (null: the user cancels). */
    public static synchronized void setTestAccount(String platform, String userId, String unionId, String userName) {
        if (userId == null) {
            testAccounts.remove(platform);
        } else {
            testAccounts.put(platform, new String[]{userId, unionId, userName});
        }
    }

    static synchronized String[] testAccount(String platform) {
        return testAccounts.get(platform);
    }
}
