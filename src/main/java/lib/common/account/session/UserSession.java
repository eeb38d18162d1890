package lib.common.account.session;

import android.content.Context;
import android.widget.Toast;

import com.greendao.UserDataEntityDao;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.entity.UsersEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.squareup.okhttp.Request;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

import lib.base.core.callback.JsonCallback;
import lib.base.db.DatabaseHelper;
import lib.common.base.api.ApiRequest;

/**
 * The sign-in state: the signed-in user, kept in the database (DatabaseHelper.getUserDao()), whose token
 * every request carries in the {@link #HEADER} header.
 */
public class UserSession {
    public static final String HEADER = "authorization";

    private static final UserSession INSTANCE = new UserSession();

    private DatabaseHelper loadedFrom;
    private UserDataEntity user;

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return getUserData() != null;
    }

    public int getUid() {
        UserDataEntity data = getUserData();
        return data == null ? 0 : data.getUid();
    }

    public String getUsername() {
        UserDataEntity data = getUserData();
        return data == null ? "" : data.getUsername();
    }

    public String getAvatar() {
        UserDataEntity data = getUserData();
        return data == null ? "" : data.getAvatar();
    }

    public String getToken() {
        UserDataEntity data = getUserData();
        return data == null ? null : data.getToken();
    }

    public synchronized UserDataEntity getUserData() {
        DatabaseHelper helper = DatabaseHelper.getInstance();
        if (loadedFrom != helper) {
            loadedFrom = helper;
            List<UserDataEntity> users = DatabaseHelper.getUserDao().loadAll();
            user = users.isEmpty() ? null : users.get(0);
        }
        return user;
    }

    /** Reads the signed-in user from the database again. */
    public synchronized void refreshSession() {
        loadedFrom = null;
        getUserData();
    }

    /**
     * Signs in at the server (user/login). With ret 0 the answer's user becomes the signed-in user and
     * LoginEvent goes out on the bus; then the callback gets the answer.
     */
    public void login(String username, String password, final JsonCallback<UsersEntity> callback) {
        new ApiRequest<UsersEntity>().login(username, password, signIn(callback));
    }

    /** Hands the answer of a sign-in request on to the callback, after keeping its user when ret is 0. */
    private JsonCallback<UsersEntity> signIn(final JsonCallback<UsersEntity> callback) {
        return new JsonCallback<UsersEntity>() {
            @Override
            public void onBefore(Request request) {
                callback.onBefore(request);
            }

            @Override
            public void onSuccess(UsersEntity response) {
                if (response.getRet() == 0 && response.getData() != null) {
                    save(response.getData());
                    MyApplication.getBus().post(new LoginEvent());
                }
                callback.onSuccess(response);
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                callback.onError(request, e, statusCode);
            }

            @Override
            public void onAfter() {
                callback.onAfter();
            }
        };
    }

    /** Ends the session at the server (user/logout) and forgets the signed-in user at once; LoginOutEvent goes out. */
    public void logout(JsonCallback<BaseResultEntity> callback) {
        new ApiRequest<BaseResultEntity>().logout(callback);
        synchronized (this) {
            UserDataEntity current = getUserData();
            if (current != null) {
                DatabaseHelper.getUserLoginDao().deleteByKey((long) current.getUid());
            }
            DatabaseHelper.getUserDao().deleteAll();
            user = null;
        }
        MyApplication.getBus().post(new LoginOutEvent());
    }

    private synchronized void save(UserDataEntity data) {
        UserDataEntityDao dao = DatabaseHelper.getUserDao();
        dao.deleteAll();
        data.setId((long) data.getUid());
        dao.insert(data);
        loadedFrom = DatabaseHelper.getInstance();
        user = data;
        DatabaseHelper.getUserLoginDao().insertOrReplace(new UserLoginEntity((long) data.getUid(), data.getUid(),
                data.getUsername(), data.getAvatar(), data.getToken()));
    }

    // settings
    /** Signs in with the third-party account bound to a user (user/third-login), as {@link #login} does. */
    public void thirdLogin(int type, String openId, String unionId, String nickname, JsonCallback<UsersEntity> callback) {
        new ApiRequest<UsersEntity>().thirdLogin(type, openId, unionId, nickname, signIn(callback));
    }

    /** The most accounts kept on one device for switching. */
    public static final int MAX_ACCOUNTS = 5;

    public interface SwitchCallback {
        void onCancel();

        void onSuccess();

        void onFailure(String msg);
    }

    /** True (and the user is told why) when no further account may be signed in on this device. */
    public static boolean isAddAccountBlocked(Context context) {
        if (DatabaseHelper.getUserLoginDao().count() >= MAX_ACCOUNTS) {
            Toast.makeText(context, context.getString(R.string.account_limit, MAX_ACCOUNTS), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Makes another account signed in on this device the signed-in user, with its kept session
     * (user/switch-account); LoginEvent goes out. Switching to the signed-in user is cancelled.
     */
    public static void switchAccount(final Context context, UserLoginEntity account, final SwitchCallback callback) {
        if (account.getUid() == INSTANCE.getUid()) {
            callback.onCancel();
            return;
        }
        new ApiRequest<UsersEntity>().switchAccount(account.getToken(), new JsonCallback<UsersEntity>() {
            @Override
            public void onSuccess(UsersEntity response) {
                if (response.getRet() == 0 && response.getData() != null) {
                    INSTANCE.save(response.getData());
                    MyApplication.getBus().post(new LoginEvent());
                    callback.onSuccess();
                } else {
                    callback.onFailure(response.getText());
                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                callback.onFailure(context.getString(R.string.http_request_failed));
            }
        });
    }
}
