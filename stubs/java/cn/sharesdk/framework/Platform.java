package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for a ShareSDK platform (see {@link ShareSDK}): authorizing answers on the main thread with the
 * account a test gave, or as cancelled; a platform that needs its client errs when the client is missing.
 */
public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final Context context;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform(Context context) {
        this.context = context.getApplicationContext();
    }

    public abstract String getName();

    /** The package of the platform's own app. */
    protected abstract String getClientPackage();

    /** Whether signing in needs the platform's app on the device. */
    protected boolean needsClient() {
        return false;
    }

    public boolean isClientValid() {
        try {
            context.getPackageManager().getPackageInfo(getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** true: authorize in a web page instead of the platform's app. */
    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    /** Authorizes and reads the user's account; the listener hears the outcome. */
    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(() -> {
            PlatformActionListener l = listener;
            if (l == null) {
                return;
            }
            if (needsClient() && !ssoDisabled && !isClientValid()) {
                l.onError(this, ACTION_USER_INFOR, new IllegalStateException(getName() + "ClientNotExistException"));
                return;
            }
            String[] user = ShareSDK.testAccount(getName());
            if (user == null) {
                l.onCancel(this, ACTION_USER_INFOR);
                return;
            }
            db.put("userID", user[0]);
            db.put("unionid", user[1]);
            db.put("nickname", user[2]);
            HashMap<String, Object> res = new HashMap<>();
            res.put("nickname", user[2]);
            l.onComplete(this, ACTION_USER_INFOR, res);
        });
    }
}
