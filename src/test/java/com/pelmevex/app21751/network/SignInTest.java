/*
 * Checks the session life cycle against the stub server. Signing in fills UserSession, later
 * requests carry the session, and logout clears it both locally and on the server. A second test
 * checks that a wrong password returns the server's message and shows it as a toast.
 */
package com.pelmevex.app21751.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.entity.UsersEntity;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import lib.app.core.util.SettingManager;
import lib.base.core.callback.JsonCallback;
import lib.common.account.session.UserSession;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    @Test
    public void signedInRequestsCarryTheSessionUntilSignOut() {
        UserSession session = UserSession.getInstance();
        // The session starts signed out, so the sign-in below is what changes it.
        assertFalse(session.isLogin());

        // signIn signs a new user in and returns it, so the session's uid and name can be compared
        // with the store record.
        Store.User user = server.signIn();
        assertTrue(session.isLogin());
        assertEquals(user.uid, session.getUid());
        assertEquals(user.username, session.getUserData().getUsername());
        // Refreshing an active session keeps the same user.
        session.refreshSession();
        assertEquals(user.uid, session.getUid());

        int before = server.store().hits("site/base-setting").size();
        SettingManager.getInstance().refresh();
        // the start's own unsigned request may arrive after the count above: wait for a signed one among the new hits
        TestServer.waitFor(() -> server.store().hits("site/base-setting").stream().skip(before).anyMatch(hit -> hit.user == user));

        AtomicReference<BaseResultEntity> answer = new AtomicReference<>();
        session.logout(new JsonCallback<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity response) {
                answer.set(response);
            }
        });
        // The local sign-out takes effect at once, before the server's answer arrives.
        assertFalse(session.isLogin());
        TestServer.waitFor(() -> answer.get() != null);
        assertEquals(0, answer.get().getRet());
        // The server drops the session as well. The user no longer appears among its sessions, and
        // a refresh leaves the app signed out.
        assertFalse(server.store().sessions.containsValue(user));
        session.refreshSession();
        assertFalse(session.isLogin());
    }

    @Test
    public void wrongPasswordGetsTheServersMessage() {
        // The sign-in screen is set up first so the request runs with it open.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Store.User user = server.newUser();
        AtomicReference<UsersEntity> answer = new AtomicReference<>();
        UserSession.getInstance().login(user.username, "wrong", new JsonCallback<UsersEntity>() {
            @Override
            public void onSuccess(UsersEntity response) {
                answer.set(response);
            }
        });
        TestServer.waitFor(() -> answer.get() != null);
        // Ret 5 still comes back through onSuccess, with the server's text and no data. The same
        // text appears in the custom toast's toastTv view, matching the handler's behavior for
        // code 5 on the login path.
        assertEquals(5, answer.get().getRet());
        assertEquals("用户名或密码错误", answer.get().getText());
        assertNull(answer.get().getData());
        assertFalse(UserSession.getInstance().isLogin());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toastTv);
        assertEquals("用户名或密码错误", toast.getText().toString());
    }
}
