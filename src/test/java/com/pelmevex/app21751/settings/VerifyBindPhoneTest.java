/*
 * Checks the screen that confirms the user owns their bound phone or email before rebinding,
 * against the shared test server. Each test signs in a fresh user, sets up the server account, and
 * builds the activity. It then drives the captcha, code and next steps by typing into fields and
 * clicking, and checks both the screen and what the server recorded. Every step waits with
 * TestServer.waitFor, because answers arrive on other threads and callbacks only run when the main
 * looper is idled. The server is a class rule, so a setting changed by one test has to be put back
 * before the next test runs.
 */
package com.pelmevex.app21751.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.BindPhoneActivity;
import com.pelmevex.app21751.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.app.core.util.SettingManager;
import lib.common.account.session.UserSession;
import stubserver.SettingsRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class VerifyBindPhoneTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * Signs in a new user and gives them an 11-digit number built from the uid, so uid 7 yields
     * "13800000007". It then sets the account's phoneType on the server, which decides the
     * checking mode. The tests use 0 for the code flow and 1 for the whole-number flow.
     */
    private static Store.User signedInUserWithPhone(int phoneType) {
        Store.User me = server.signIn();
        me.phone = "138" + String.format("%08d", me.uid);
        SettingsRoutes.account(server.store(), me.uid).phoneType = phoneType;
        return me;
    }

    /**
     * Reads the current text of a TextView on the screen by id.
     */
    private static String text(VerifyBindPhoneActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(VerifyBindPhoneActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void captchaThenCodeSentToTheBoundPhoneLeadToBinding() {
        Store.User me = signedInUserWithPhone(0);
        String token = UserSession.getInstance().getToken();
        // setup() runs create, start and resume. The wait that follows relies on the screen asking
        // the server for a captcha for this session's token once it is up.
        VerifyBindPhoneActivity activity = Robolectric.buildActivity(VerifyBindPhoneActivity.class).setup().get();
        TestServer.waitFor(() -> SettingsRoutes.captcha(server.store(), token) != null);

        // Types the captcha the server actually issued, so the send request passes the captcha
        // check.
        type(activity, R.id.et_pic_code, SettingsRoutes.captcha(server.store(), token));
        activity.findViewById(R.id.btn_send_sms).performClick();
        // Waits until the server has recorded a code on the phone channel for this user, then
        // checks that it went to the number set in signedInUserWithPhone.
        TestServer.waitFor(() -> SettingsRoutes.lastCode(server.store(), me.uid, SettingsRoutes.PHONE) != null);
        SettingsRoutes.SentCode sms = SettingsRoutes.lastCode(server.store(), me.uid, SettingsRoutes.PHONE);
        assertEquals(me.phone, sms.to);
        // After a successful send, the button's label changes to end with this suffix and the
        // button stops taking clicks.
        TestServer.waitFor(() -> text(activity, R.id.btn_send_sms).endsWith("秒后重获"));
        assertFalse(activity.findViewById(R.id.btn_send_sms).isClickable());

        type(activity, R.id.et_sms_code, sms.code);
        // The next button is enabled only once a code has been typed, so this checks the state
        // before clicking.
        assertTrue(activity.findViewById(R.id.btn_next).isEnabled());
        activity.findViewById(R.id.btn_next).performClick();
        // Finishing the screen, starting BindPhoneActivity, and setting the server's
        // rebindVerified flag together show that the code was accepted.
        TestServer.waitFor(activity::isFinishing);
        assertEquals(BindPhoneActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SettingsRoutes.account(server.store(), me.uid).rebindVerified);
    }

    @Test
    public void wrongCaptchaOrCodeIsRefused() {
        Store.User me = signedInUserWithPhone(0);
        String token = UserSession.getInstance().getToken();
        VerifyBindPhoneActivity activity = Robolectric.buildActivity(VerifyBindPhoneActivity.class).setup().get();
        TestServer.waitFor(() -> SettingsRoutes.captcha(server.store(), token) != null);
        String captcha = SettingsRoutes.captcha(server.store(), token);
        // Request counts are taken before acting, so the waits below can tell when exactly one
        // more request of each kind has reached the server.
        int sends = server.store().hits("user/send-phone-code").size();
        int checks = server.store().hits("user/verify-phone-code").size();

        // Chooses a captcha guaranteed to differ from the real one: "1111" if the real one is
        // "0000", otherwise "0000".
        type(activity, R.id.et_pic_code, captcha.equals("0000") ? "1111" : "0000");
        activity.findViewById(R.id.btn_send_sms).performClick();
        // The send request reaches the server, but no code is issued. The app then clears the
        // captcha field and leaves the button on its normal label.
        TestServer.waitFor(() -> server.store().hits("user/send-phone-code").size() == sends + 1
                && text(activity, R.id.et_pic_code).isEmpty());
        assertNull(SettingsRoutes.lastCode(server.store(), me.uid, SettingsRoutes.PHONE));
        assertEquals(activity.getString(R.string.get_sms_code), text(activity, R.id.btn_send_sms));

        // Waits until the server holds a captcha for this token again before typing the correct
        // one.
        TestServer.waitFor(() -> SettingsRoutes.captcha(server.store(), token) != null);
        type(activity, R.id.et_pic_code, SettingsRoutes.captcha(server.store(), token));
        activity.findViewById(R.id.btn_send_sms).performClick();
        TestServer.waitFor(() -> SettingsRoutes.lastCode(server.store(), me.uid, SettingsRoutes.PHONE) != null);
        String code = SettingsRoutes.lastCode(server.store(), me.uid, SettingsRoutes.PHONE).code;
        // Types a code guaranteed to differ from the one sent: "111111" if the real code is
        // "000000", otherwise "000000".
        type(activity, R.id.et_sms_code, code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.btn_next).performClick();
        // Waiting for the progress dialog to close ensures the refusal has been handled before
        // asserting that the screen stayed open and nothing was verified.
        TestServer.waitFor(() -> server.store().hits("user/verify-phone-code").size() == checks + 1
                && !activity.progressDialog.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(SettingsRoutes.account(server.store(), me.uid).rebindVerified);
    }

    @Test
    public void boundPhoneThatGetsNoCodesIsCheckedByItsWholeNumber() {
        // With phoneType 1, the code and captcha rows are hidden and a field for the whole phone
        // number appears in their place.
        Store.User me = signedInUserWithPhone(1);
        VerifyBindPhoneActivity activity = Robolectric.buildActivity(VerifyBindPhoneActivity.class).setup().get();
        TestServer.waitFor(() -> activity.findViewById(R.id.et_phone).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_sms_code).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_pic_code).getVisibility());

        int before = server.store().hits("user/verify-phone-code").size();
        // A number other than the bound one is sent for checking and refused, and the screen stays
        // open.
        type(activity, R.id.et_phone, "13900000000");
        activity.findViewById(R.id.btn_next).performClick();
        TestServer.waitFor(() -> server.store().hits("user/verify-phone-code").size() == before + 1
                && !activity.progressDialog.isShowing());
        assertFalse(activity.isFinishing());

        // The exact bound number passes the check and leads on to BindPhoneActivity.
        type(activity, R.id.et_phone, me.phone);
        activity.findViewById(R.id.btn_next).performClick();
        TestServer.waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emailAccountsAreCheckedByACodeSentToTheBoundEmail() {
        // Account mode 1 on the server switches the screen to checking the bound email. The
        // finally block puts it back to 0 because the server and its settings are shared by every
        // test in the class.
        server.store().settings.put("account_mode", 1);
        try {
            Store.User me = server.signIn();
            me.email = "user" + me.uid + "@example.com";
            // The email is set both on the server's user and in the app's session. The settings
            // are then fetched again until the app itself sees account mode 1.
            UserSession.getInstance().getUserData().setEmail(me.email);
            SettingManager.getInstance().refresh();
            TestServer.waitFor(() -> SettingManager.getInstance().getBaseSettingData() != null
                    && SettingManager.getInstance().getBaseSettingData().getAccount_mode() == 1);
            String token = UserSession.getInstance().getToken();
            VerifyBindPhoneActivity activity = Robolectric.buildActivity(VerifyBindPhoneActivity.class).setup().get();
            assertEquals("验证绑定邮箱", text(activity, R.id.tv_title));
            assertTrue(text(activity, R.id.tv_phone).matches("u\\*{4}\\d@example\\.com"));
            TestServer.waitFor(() -> SettingsRoutes.captcha(server.store(), token) != null);

            type(activity, R.id.et_pic_code, SettingsRoutes.captcha(server.store(), token));
            activity.findViewById(R.id.btn_send_sms).performClick();
            // In this mode the code is recorded on the email channel and sent to the bound
            // address, and the same code field and next button complete the check.
            TestServer.waitFor(() -> SettingsRoutes.lastCode(server.store(), me.uid, SettingsRoutes.EMAIL) != null);
            SettingsRoutes.SentCode mail = SettingsRoutes.lastCode(server.store(), me.uid, SettingsRoutes.EMAIL);
            assertEquals(me.email, mail.to);
            type(activity, R.id.et_sms_code, mail.code);
            activity.findViewById(R.id.btn_next).performClick();
            TestServer.waitFor(activity::isFinishing);
            assertEquals(BindPhoneActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.store().settings.put("account_mode", 0);
        }
    }
}
