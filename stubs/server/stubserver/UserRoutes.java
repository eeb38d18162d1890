package stubserver;

import java.util.Map;

/** Sign-in, sign-out and changing the password. */
public class UserRoutes implements Routes {
    @Override
    public void register(StubServer server) {
        Store store = server.store();

        server.route("user/login", req -> {
            String username = req.require("username");
            String password = req.require("password");
            Store.User user = store.userByName(username);
            if (user == null || !user.password.equals(password)) {
                throw new ApiError(ApiError.LOGIN_FAILED, "用户名或密码错误");
            }
            return store.signIn(user);
        });

        server.route("user/logout", req -> {
            req.requireUser();
            store.sessions.remove(req.token());
            return null;
        });

        server.route("user/change-password", req -> {
            Store.User me = req.requireUser();
            if (!me.password.equals(req.require("old_password"))) {
                throw new ApiError(SettingsRoutes.REFUSED, "原密码错误");
            }
            me.password = req.require("new_password");
            return null;
        });
    }
}
