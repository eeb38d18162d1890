/*
 * Tests LoginActivity against the stub server and ShareSDK's test-account hook. The first button's
 * label depends on whether WeChat is installed. Without WeChat it leads to the
 * account-and-password form, which openAccountLogin reaches and checks; with WeChat it starts a
 * WeChat sign-in that the server matches against an account's bound WeChat id. The tests read the
 * server's request log to see what was sent and the UserSession singleton to see who is signed in.
 * The click gate is reopened before each test and the WeChat test account cleared after each one,
 * so no test inherits the previous test's state.
 */
package com.pelmevex.app21751.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.base.retrofit.HostManager;
import com.pelmevex.app21751.testing.TapGates;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.webviewlibrary.SystemWebviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import lib.common.account.session.UserSession;
import stubserver.SettingsRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * One server instance is shared across the class, so request counts are compared against a
     * baseline taken within each test.
     */
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * ButterKnife's bound clicks are taken one per main-loop turn: a click closes the gate until a posted
     * runnable opens it. A test that ends before that runnable runs leaves it closed, so it is opened here.
     */
    @Before
    public void openClickGate() throws Exception {
        TapGates.reopen();
    }

    /**
     * Clearing the test account means a later test that installs WeChat without setting an account
     * sees authorization cancelled.
     */
    @After
    public void noWechatAccount() {
        ShareSDK.setTestAccount(Wechat.NAME, null, null, null);
    }

    /**
     * Putting a package with WeChat's package name into Robolectric's package manager makes the
     * app treat WeChat as installed.
     */
    private static void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /**
     * Without WeChat the entry button offers account-and-password login and the more-options link
     * is hidden. Clicking the button switches to the form, and idling lets the posted UI changes
     * run.
     */
    private static LoginActivity openAccountLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button entry = activity.findViewById(R.id.btn_login);
        assertEquals(activity.getString(R.string.login_account_password), entry.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_login_more).getVisibility());
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The same btn_login id that opened the form now submits it.
     */
    private static void type(LoginActivity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.username)).setText(username);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void signsInWithAccountAndPassword() {
        // newUser registers a user on the server; unlike signIn, the tests expect nobody to be
        // signed in afterwards.
        Store.User user = server.newUser();
        LoginActivity activity = openAccountLogin();
        type(activity, user.username, user.password);
        TestServer.waitFor(activity::isFinishing);
        assertTrue(UserSession.getInstance().isLogin());
        assertEquals(user.uid, UserSession.getInstance().getUid());
        assertEquals(user.username, server.store().hits("user/login").get(0).params.get("username"));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        Store.User user = server.newUser();
        LoginActivity activity = openAccountLogin();
        int before = server.store().hits("user/login").size();
        // An empty password is expected to show the warning and send no request, which the
        // unchanged count checks.
        type(activity, user.username, "");
        TextView warning = activity.findViewById(R.id.warningview);
        assertTrue(warning.isShown());
        assertEquals(activity.getString(R.string.login_input_password), warning.getText().toString());
        assertEquals(before, server.store().hits("user/login").size());

        type(activity, user.username, "wrong");
        // The button is expected to be re-enabled once the response has been handled, so waiting
        // for both the new request and the enabled button covers the whole round trip.
        TestServer.waitFor(() -> server.store().hits("user/login").size() == before + 1
                && activity.findViewById(R.id.btn_login).isEnabled());
        assertFalse(UserSession.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signsInWithABoundWechatAccountWhenWechatIsInstalled() {
        installWechat();
        Store.User user = server.newUser();
        // Binds the WeChat id "wx-" + uid to the user's account on the server.
        SettingsRoutes.account(server.store(), user.uid).third.put(SettingsRoutes.WEIXIN, "wx-" + user.uid);

        // The first authorization returns an id bound to no account: the server gets a third-login
        // request, but nobody is signed in and the screen stays open.
        ShareSDK.setTestAccount(Wechat.NAME, "wx-unbound", "u1", "someone");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button entry = activity.findViewById(R.id.btn_login);
        assertEquals(activity.getString(R.string.login_wx), entry.getText().toString());
        int before = server.store().hits("user/third-login").size();
        entry.performClick();
        TestServer.waitFor(() -> server.store().hits("user/third-login").size() == before + 1);
        assertFalse(UserSession.getInstance().isLogin());
        assertFalse(activity.isFinishing());

        // The second authorization returns the bound id, so the same button should now sign the
        // user in and close the screen.
        ShareSDK.setTestAccount(Wechat.NAME, "wx-" + user.uid, "u2", user.username);
        entry.performClick();
        TestServer.waitFor(activity::isFinishing);
        assertEquals(user.uid, UserSession.getInstance().getUid());
        // The second third-login request of this test, at index before + 1, is expected to carry
        // type "2".
        assertEquals("2", server.store().hits("user/third-login").get(before + 1).params.get("type"));
    }

    @Test
    public void cancelledWechatAuthorizationSignsNobodyIn() {
        // No test account is set, so the WeChat authorization is expected to report cancellation
        // and send no request.
        installWechat();
        int before = server.store().hits("user/third-login").size();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.third_login_cancelled), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().hits("user/third-login").size());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_service).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(HostManager.HOST + "wap/user-agreement", page.getStringExtra("url"));

        activity.findViewById(R.id.tv_privacy).performClick();
        assertEquals(HostManager.HOST + "wap/privacy-policy", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void theSignedInNameIsFilledInUnlessAnAccountIsBeingAdded() {
        // With a user signed in, the account form is expected to prefill that user's name.
        Store.User me = server.signIn();
        LoginActivity again = openAccountLogin();
        assertEquals(me.username, ((EditText) again.findViewById(R.id.username)).getText().toString());

        // fill_account set to false is the extra the account list sends when adding an account;
        // the form must then stay empty.
        Intent adding = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("fill_account", false);
        LoginActivity add = Robolectric.buildActivity(LoginActivity.class, adding).setup().get();
        add.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((EditText) add.findViewById(R.id.username)).getText().toString());
    }
}
