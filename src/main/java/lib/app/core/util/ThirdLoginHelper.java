/*
 * Runs a third-party authorization through ShareSDK and serves as its callback listener. login
 * clears any stored authorization and asks for the user's profile. onComplete then reads the open
 * id, union id and nickname from the platform's store and either posts them to the handler or
 * signs in through UserSession. release detaches the listener and drops the handler and the
 * activity. Errors and cancels only show toasts.
 */
package lib.app.core.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.UsersEntity;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import lib.base.core.callback.JsonCallback;
import lib.common.account.session.UserSession;

/**
 * Authorizes a QQ, WeChat or Weibo account. With a handler set, the handler gets the account as a Bundle
 * (third_login_open_id, third_login_unionId, third_login_type, third_login_nickname) in msg.obj, for
 * binding; without one, the user signs in with the account and the activity closes.
 */
public class ThirdLoginHelper implements PlatformActionListener {

    private final String platformName;
    private final Context context;
    private final boolean disableSso;
    /**
     * Not final, because release clears them.
     */
    private Activity activity;
    private Handler handler;
    private Platform platform;

    public ThirdLoginHelper(String platformName, Context context, boolean disableSso, Activity activity) {
        this.platformName = platformName;
        this.context = context;
        this.disableSso = disableSso;
        this.activity = activity;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void login() {
        platform = ShareSDK.getPlatform(context, platformName);
        platform.SSOSetting(disableSso);
        platform.setPlatformActionListener(this);
        // Removing the stored account first makes each login authorize again instead of reusing an
        // earlier authorization.
        platform.removeAccount(true);
        // Asks for the user's own profile (a null user); the result arrives in onComplete, onError
        // or onCancel.
        platform.showUser(null);
    }

    public void release() {
        if (platform != null) {
            platform.setPlatformActionListener(null);
        }
        handler = null;
        activity = null;
    }

    /** The server's code of a platform: 1 QQ, 2 WeChat, 3 Weibo. */
    public static int loginType(String platformName) {
        if (QQ.NAME.equals(platformName)) {
            return 1;
        } else if (Wechat.NAME.equals(platformName)) {
            return 2;
        } else if (SinaWeibo.NAME.equals(platformName)) {
            return 3;
        }
        // Any other platform name gives 0.
        return 0;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        String openId = platform.getDb().getUserId();
        String unionId = platform.getDb().get("unionid");
        String nickname = platform.getDb().getUserName();
        if (handler != null) {
            Bundle bundle = new Bundle();
            bundle.putString("third_login_open_id", openId);
            bundle.putString("third_login_unionId", unionId);
            // The type entry holds the platform name itself, not the numeric code from loginType.
            bundle.putString("third_login_type", platformName);
            bundle.putString("third_login_nickname", nickname);
            // The message's what is 0 and the bundle is carried in obj; the sign-in path is
            // skipped.
            handler.sendMessage(Message.obtain(handler, 0, bundle));
            return;
        }
        // Here the server gets the numeric platform code.
        UserSession.getInstance().thirdLogin(loginType(platformName), openId, unionId, nickname,
                new JsonCallback<UsersEntity>() {
                    @Override
                    public void onSuccess(UsersEntity response) {
                        // A nonzero ret, or an activity already cleared by release, shows nothing
                        // and leaves the screen open.
                        if (response.getRet() == 0 && activity != null) {
                            Toast.makeText(context, R.string.login_success, Toast.LENGTH_SHORT).show();
                            activity.finish();
                        }
                    }
                });
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // A WeChat error with no valid WeChat client installed gets the install reminder instead
        // of the general failure message.
        if (Wechat.NAME.equals(platformName) && !platform.isClientValid()) {
            Toast.makeText(context, R.string.remind_install_wechat, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, R.string.third_login_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Toast.makeText(context, R.string.third_login_cancelled, Toast.LENGTH_SHORT).show();
    }
}
