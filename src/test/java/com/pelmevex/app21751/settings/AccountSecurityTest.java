/*
 * Robolectric tests for the account and security screens against a shared stub server. Each test
 * signs in, opens the account screen or a wallet or password screen, taps rows and fills fields,
 * then follows started intents into the next screen. Results are checked in three places: labels
 * and toasts, the stub's SettingsRoutes and WalletRoutes state, and the UserSession. Taps on the
 * account rows go through tap, which moves the main looper's clock past ClickUtil.MIN_INTERVAL
 * first. Before each test the tap gate is reopened and the site settings are reloaded.
 */
package com.pelmevex.app21751.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.AuthApplyListActivity;
import com.pelmevex.app21751.activity.My.BindPhoneActivity;
import com.pelmevex.app21751.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app21751.activity.My.wallet.ManageShippingAddressActivity;
import com.pelmevex.app21751.activity.My.wallet.MyWalletWithdrawalActivity;
import com.pelmevex.app21751.activity.Setting.ChangePasswordActivity;
import com.pelmevex.app21751.activity.Setting.SetPayPasswordActivity;
import com.pelmevex.app21751.activity.Setting.SettingAccountActivity;
import com.pelmevex.app21751.entity.UsersEntity;
import com.pelmevex.app21751.testing.TapGates;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;
import com.pelmevex.app21751.wedgit.PayPwdEditText;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ClickUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import lib.app.core.util.AccountModeUtils;
import lib.app.core.util.SettingManager;
import lib.base.core.callback.JsonCallback;
import lib.common.account.session.UserSession;
import lib.common.base.api.ApiRequest;
import stubserver.SettingsRoutes;
import stubserver.Store;
import stubserver.StubServer;
import stubserver.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    @BeforeClass
    public static void payIsOpen() {
        // Turns payments on before any test runs, which is why the pay rows are visible on the
        // account screen.
        server.store().settings.put("open_pay", 1);
    }

    /** Taps a row: the screen ignores taps closer than ClickUtil.MIN_INTERVAL, so the clock moves on first. */
    private static void tap(Activity activity, int id) {
        // Robolectric's paused main looper only moves its clock when told to, so idleFor advances
        // it by MIN_INTERVAL plus 1 ms before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickUtil.MIN_INTERVAL + 1));
        activity.findViewById(id).performClick();
    }

    private static String label(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The screen the activity started last, started. */
    private static <T extends Activity> T next(Activity activity, Class<T> screen) {
        // Builds and sets up whatever screen the given activity started last, from the intent that
        // started it.
        return Robolectric.buildActivity(screen, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /**
     * The last verification code the stub recorded for this user on one channel, PHONE or EMAIL;
     * null until a code has been sent.
     */
    private static SettingsRoutes.SentCode lastCode(Store.User me, String channel) {
        return SettingsRoutes.lastCode(server.store(), me.uid, channel);
    }

    private static String nextScreen(Activity activity) {
        // Takes the started intent off the queue; a second call without a new tap sees nothing.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static Store.User signInWithPhone(String phone) {
        Store.User me = server.signIn();
        // The phone is set on both the server's user and the local session, because the screens
        // read the session.
        me.phone = phone;
        UserSession.getInstance().getUserData().setPhone(phone);
        return me;
    }

    private static SettingAccountActivity open() {
        SettingAccountActivity activity = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        // The account screen loads its data on open, and the rows only show it once the loading
        // view is hidden.
        TestServer.waitFor(() -> !activity.loadingView.isShowing());
        return activity;
    }

    @Before
    public void forgetLastTap() throws Exception {
        TapGates.reopen();
        // Reloads the base settings and waits until they are non-null, so each test sees the
        // server's current settings.
        SettingManager.getInstance().refresh();
        TestServer.waitFor(() -> SettingManager.getInstance().getBaseSettingData() != null);
    }

    @After
    public void noQqAccount() {
        // Clears the QQ test account so the next test does not find one already signed in.
        ShareSDK.setTestAccount(QQ.NAME, null, null, null);
    }

    @Test
    public void bindsAndUnbindsQq() {
        Store.User me = signInWithPhone("13800000001");
        SettingAccountActivity activity = open();
        assertEquals("绑定", label(activity, R.id.tv_bind_qq));

        // Gives ShareSDK a QQ account whose id includes the uid; the bind tap must store that id
        // in the stub's third-party map under QQ.
        ShareSDK.setTestAccount(QQ.NAME, "qq-" + me.uid, "", "QQ昵称");
        tap(activity, R.id.ll_bind_qq);
        TestServer.waitFor(() -> "已绑".equals(label(activity, R.id.tv_bind_qq)));
        assertEquals("qq-" + me.uid, SettingsRoutes.account(server.store(), me.uid).third.get(SettingsRoutes.QQ));

        // A second tap on a bound row asks for confirmation, and confirming removes the QQ entry.
        tap(activity, R.id.ll_bind_qq);
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        TestServer.waitFor(() -> "绑定".equals(label(activity, R.id.tv_bind_qq)));
        assertFalse(SettingsRoutes.account(server.store(), me.uid).third.containsKey(SettingsRoutes.QQ));
    }

    @Test
    public void theOnlySignInOfAnAccountWithoutPhoneStaysUntilAPhoneIsBound() {
        Store.User me = server.signIn();
        // The account has QQ as its only sign-in and no phone. Unbinding is refused with a prompt
        // to bind a phone first, and confirming that prompt opens the bind screen while QQ stays
        // bound.
        SettingsRoutes.account(server.store(), me.uid).third.put(SettingsRoutes.QQ, "qq-" + me.uid);
        SettingAccountActivity activity = open();
        assertEquals("已绑", label(activity, R.id.tv_bind_qq));

        tap(activity, R.id.ll_bind_qq);
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getContentView().getText().toString().contains("请先绑定手机号"));
        dialog.getConfirmButton().performClick();
        assertEquals(BindPhoneActivity.class.getName(), nextScreen(activity));
        assertTrue(SettingsRoutes.account(server.store(), me.uid).third.containsKey(SettingsRoutes.QQ));
    }

    @Test
    public void phoneAndPayPasswordRowsFollowTheBoundPhone() {
        server.signIn();
        SettingAccountActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pay).getVisibility());
        tap(activity, R.id.ll_bind_mobile);
        assertEquals(BindPhoneActivity.class.getName(), nextScreen(activity));

        // With no phone, the pay-password row shows a bind-phone prompt instead of opening the pay
        // screen.
        tap(activity, R.id.ll_setting_pay);
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertEquals("还没有绑定手机号，是否立即去绑定？", dialog.getContentView().getText().toString());
        dialog.getConfirmButton().performClick();
        assertEquals(BindPhoneActivity.class.getName(), nextScreen(activity));

        // Signs in a second user who has a phone and opens a new account screen for them; the
        // first screen is left as it was.
        signInWithPhone("13800000002");
        SettingAccountActivity bound = open();
        // The number is masked with the first 3 and last 4 digits kept: 13800000002 becomes
        // 138****0002.
        assertEquals("138****0002", label(bound, R.id.tv_mobile));
        tap(bound, R.id.ll_bind_mobile);
        assertEquals(VerifyBindPhoneActivity.class.getName(), nextScreen(bound));
        tap(bound, R.id.ll_find_pay);
        assertEquals(SetPayPasswordActivity.class.getName(), nextScreen(bound));
        tap(bound, R.id.ll_company_auth_center);
        Intent company = shadowOf(bound).getNextStartedActivity();
        assertEquals(AuthApplyListActivity.class.getName(), company.getComponent().getClassName());
        // The default of 0 makes a missing TYPE extra fail the check against 3.
        assertEquals(3, company.getIntExtra("TYPE", 0));
    }

    @Test
    public void bindsAPhoneWithTheCodeSentToIt() {
        Store.User me = server.signIn();
        ActivityController<SettingAccountActivity> account = Robolectric.buildActivity(SettingAccountActivity.class).setup();
        TestServer.waitFor(() -> !account.get().loadingView.isShowing());
        tap(account.get(), R.id.ll_bind_mobile);
        BindPhoneActivity bind = next(account.get(), BindPhoneActivity.class);
        String token = UserSession.getInstance().getToken();
        // The stub records a picture captcha for the session token once the bind screen has
        // fetched one; the test types it back in.
        TestServer.waitFor(() -> SettingsRoutes.captcha(server.store(), token) != null);

        type(bind, R.id.et_phone, "13900000003");
        type(bind, R.id.et_pic_code, SettingsRoutes.captcha(server.store(), token));
        bind.findViewById(R.id.btn_send_sms).performClick();
        TestServer.waitFor(() -> lastCode(me, SettingsRoutes.PHONE) != null);
        SettingsRoutes.SentCode sms = lastCode(me, SettingsRoutes.PHONE);
        assertEquals("13900000003", sms.to);
        // The send button counts down after a send; the test waits for its countdown label.
        TestServer.waitFor(() -> label(bind, R.id.btn_send_sms).endsWith("秒后重获"));

        // Types any code but the one sent: 111111 if the sent code is 000000, else 000000, so the
        // code is always wrong.
        type(bind, R.id.et_sms_code, sms.code.equals("000000") ? "111111" : "000000");
        bind.findViewById(R.id.btn_next).performClick();
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves the server user's phone empty.
        assertEquals("", me.phone);

        type(bind, R.id.et_sms_code, sms.code);
        bind.findViewById(R.id.btn_next).performClick();
        TestServer.waitFor(bind::isFinishing);
        assertEquals("13900000003", me.phone);
        assertEquals("13900000003", UserSession.getInstance().getUserData().getPhone());
        // Pausing and resuming the account screen makes it show the new phone in masked form.
        account.pause().resume();
        assertEquals("139****0003", label(account.get(), R.id.tv_mobile));
    }

    @Test
    public void theBoundEmailIsReplacedAfterItIsChecked() {
        // Switches the site to account mode 1 and turns captcha off, waiting until the app sees
        // the new mode. The finally block restores both settings so later tests run in mode 0 with
        // captcha on.
        server.setting("account_mode", 1, () -> AccountModeUtils.getAccountMode() == 1);
        server.store().<String, Object>map("settings_config").put("captcha_open", 0);
        try {
            Store.User me = server.signIn();
            // Gives the user an old email in both the server and the session, so the mobile row
            // leads to the verify screen for that email.
            me.email = "old" + me.uid + "@example.com";
            UserSession.getInstance().getUserData().setEmail(me.email);
            SettingAccountActivity account = open();
            tap(account, R.id.ll_bind_mobile);
            VerifyBindPhoneActivity verify = next(account, VerifyBindPhoneActivity.class);
            TestServer.waitFor(() -> !verify.loadingView.isShowing());
            verify.findViewById(R.id.btn_send_sms).performClick();
            TestServer.waitFor(() -> lastCode(me, SettingsRoutes.EMAIL) != null);
            type(verify, R.id.et_sms_code, lastCode(me, SettingsRoutes.EMAIL).code);
            verify.findViewById(R.id.btn_next).performClick();
            TestServer.waitFor(verify::isFinishing);

            BindPhoneActivity bind = next(verify, BindPhoneActivity.class);
            assertEquals("绑定邮箱", label(bind, R.id.tv_title));
            TestServer.waitFor(() -> !bind.loadingView.isShowing());
            String email = "new" + me.uid + "@example.com";
            type(bind, R.id.et_phone, email);
            bind.findViewById(R.id.btn_send_sms).performClick();
            // lastCode still holds the code sent to the old email, so the wait also requires the
            // code to be addressed to the new one.
            TestServer.waitFor(() -> lastCode(me, SettingsRoutes.EMAIL) != null && email.equals(lastCode(me, SettingsRoutes.EMAIL).to));
            type(bind, R.id.et_sms_code, lastCode(me, SettingsRoutes.EMAIL).code);
            bind.findViewById(R.id.btn_next).performClick();
            TestServer.waitFor(bind::isFinishing);
            assertEquals(email, me.email);
            assertEquals(email, UserSession.getInstance().getUserData().getEmail());
        } finally {
            server.store().<String, Object>map("settings_config").put("captcha_open", 1);
            server.setting("account_mode", 0, () -> AccountModeUtils.getAccountMode() == 0);
        }
    }

    @Test
    public void payPasswordSetFromTheWithdrawalIsTheOneItAccepts() {
        Store.User me = signInWithPhone("13800000004");
        // A bound WeChat account and a balance of 100.00 let a withdrawal of 10 go ahead up to the
        // pay-password step.
        SettingsRoutes.account(server.store(), me.uid).third.put(SettingsRoutes.WEIXIN, "wx-" + me.uid);
        WalletRoutes.Wallet wallet = WalletRoutes.wallet(server.store(), me.uid);
        wallet.balance = new BigDecimal("100.00");
        MyWalletWithdrawalActivity withdrawal = Robolectric.buildActivity(MyWalletWithdrawalActivity.class).setup().get();
        TestServer.waitFor(() -> !withdrawal.loadingView.isShowing());
        type(withdrawal, R.id.et_money, "10");
        withdrawal.findViewById(R.id.btn_purchase).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // With no pay password set, confirming the withdrawal starts the pay-password screen for a
        // result.
        Intent intent = shadowOf(withdrawal).getNextStartedActivityForResult().intent;

        SetPayPasswordActivity set = Robolectric.buildActivity(SetPayPasswordActivity.class, intent).setup().get();
        PayPwdEditText entry = set.findViewById(R.id.et_pay_pwd);
        // Each full six-digit entry counts as one input. The first entry is followed by a
        // confirmation, a mismatch shows a toast, and the next two matching entries finish the
        // screen.
        entry.setText("123456");
        entry.setText("123457");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        entry.setText("123456");
        entry.setText("123456");
        TestServer.waitFor(set::isFinishing);
        // 108 is the result code the set screen finishes with; it is fed back to the withdrawal
        // screen below as if returned.
        assertEquals(108, shadowOf(set).getResultCode());

        shadowOf(withdrawal).receiveResult(intent, 108, null);
        withdrawal.findViewById(R.id.btn_purchase).performClick();
        ((PayPwdEditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_pwd)).setText("654321");
        TestServer.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong pay password must leave the balance at 100.00.
        assertEquals(new BigDecimal("100.00"), wallet.balance);

        MyWalletWithdrawalActivity again = Robolectric.buildActivity(MyWalletWithdrawalActivity.class).setup().get();
        TestServer.waitFor(() -> !again.loadingView.isShowing());
        type(again, R.id.et_money, "10");
        again.findViewById(R.id.btn_purchase).performClick();
        ((PayPwdEditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_pwd)).setText("123456");
        TestServer.waitFor(again::isFinishing);
        // With the right password the withdrawal of 10 takes the balance from 100.00 to 90.00.
        assertEquals(new BigDecimal("90.00"), wallet.balance);
    }

    /**
     * Calls the login API directly and returns the ret of its answer. Only onSuccess is
     * overridden, so a call that never succeeds leaves the reference empty and waitFor never sees
     * a value.
     */
    private static int signInAnswer(String username, String password) {
        AtomicReference<UsersEntity> answer = new AtomicReference<>();
        new ApiRequest<UsersEntity>().login(username, password, new JsonCallback<UsersEntity>() {
            @Override
            public void onSuccess(UsersEntity response) {
                answer.set(response);
            }
        });
        TestServer.waitFor(() -> answer.get() != null);
        return answer.get().getRet();
    }

    @Test
    public void passwordScreensHaveTheirBackBeforeTheTitleAndItCloses() {
        server.signIn();
        for (Class<? extends Activity> screen : List.of(ChangePasswordActivity.class, SetPayPasswordActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            View back = activity.findViewById(R.id.rl_finish);
            // The back button must be laid out, with a positive right edge, and must end at or
            // before the title's left edge.
            assertTrue(0 < back.getRight() && back.getRight() <= activity.findViewById(R.id.tv_title).getLeft());
            back.performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void onlyTheNewPasswordSignsInAfterTheOldOneIsChecked() {
        Store.User me = server.signIn();
        SettingAccountActivity account = open();
        tap(account, R.id.ll_change_password);
        ChangePasswordActivity change = next(account, ChangePasswordActivity.class);
        type(change, R.id.et_old_password, "wrong");
        type(change, R.id.et_new_password, "secret2");
        type(change, R.id.et_confirm_password, "secret3");
        change.findViewById(R.id.btn_submit).performClick();
        // A confirmation that differs from the new password is caught on the screen itself, so the
        // toast is there at once with no wait.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(change, R.id.et_confirm_password, "secret2");
        change.findViewById(R.id.btn_submit).performClick();
        // A wrong old password is rejected by the server, and the screen stays open.
        TestServer.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        type(change, R.id.et_old_password, "secret");
        change.findViewById(R.id.btn_submit).performClick();
        TestServer.waitFor(change::isFinishing);
        // After the change, signing in with the old password answers ret 5 and the new one answers
        // 0.
        assertEquals(5, signInAnswer(me.username, "secret"));
        assertEquals(0, signInAnswer(me.username, "secret2"));
    }

    @Test
    public void shippingAddressesAreListedAndDeletedInDeleteMode() {
        Store.User me = server.signIn();
        SettingAccountActivity account = open();
        tap(account, R.id.ll_manage_address);
        Intent intent = shadowOf(account).getNextStartedActivity();
        ManageShippingAddressActivity none = Robolectric.buildActivity(ManageShippingAddressActivity.class, intent).setup().get();
        TestServer.waitFor(() -> !none.loadingView.isShowing());
        // With no stored addresses, the empty view is shown.
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_empty_address).getVisibility());

        List<Map<String, Object>> addresses = SettingsRoutes.addresses(server.store(), me.uid);
        // Two addresses are added to the stub's list for this user; a new screen is built because
        // the first one has already loaded its empty list.
        addresses.add(StubServer.map("id", 1, "name", "张三", "mobile", "13800000005", "address", "北京市朝阳区建国路1号"));
        addresses.add(StubServer.map("id", 2, "name", "李四", "mobile", "13800000006", "address", "上海市浦东新区世纪大道2号"));
        ManageShippingAddressActivity screen = Robolectric.buildActivity(ManageShippingAddressActivity.class, intent).setup().get();
        TestServer.waitFor(() -> !screen.loadingView.isShowing());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Views.layout(list, 1000);
        assertEquals("张三", Views.rowText(list, 0, R.id.tv_name));
        assertEquals("13800000005", Views.rowText(list, 0, R.id.tv_phone));
        assertEquals("上海市浦东新区世纪大道2号", Views.rowText(list, 1, R.id.tv_address));
        // Delete buttons are hidden until manage mode is turned on.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).getVisibility());

        screen.findViewById(R.id.rl_manage).performClick();
        assertEquals("完成", label(screen, R.id.tv_manage));
        // The list is laid out again after each change so that the view holders match the current
        // rows.
        Views.layout(list, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Deleting row 0 removes address id 1 from the stub list, which leaves id 2 first.
        assertEquals(2, addresses.get(0).get("id"));
        Views.layout(list, 1000);
        assertEquals("李四", Views.rowText(list, 0, R.id.tv_name));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        // After the last delete, the test waits until the empty view can be found, then checks
        // that it is visible and that the stub list is empty.
        TestServer.waitFor(() -> screen.findViewById(R.id.tv_empty_address) != null);
        assertTrue(addresses.isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty_address).getVisibility());
    }
}
