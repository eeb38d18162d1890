/*
 * Exercises the withdrawal screen: its fee maths, the pay-password dialog, WeChat binding through
 * ShareSDK, and each check that can block a request. readyUser() signs in, binds WeChat through
 * the API and waits until the store holds the binding. It then gives the wallet a pay password and
 * 100 yuan. Tests remove or alter one of these in turn to reach a given check. open() waits for
 * loading to close, and dialogText() reads the latest dialog's message. A store change made before
 * an open() shows in the screen that open() builds.
 */
package com.pelmevex.app21751.wallet;

import com.pelmevex.app21751.testing.TapGates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.BindPhoneActivity;
import com.pelmevex.app21751.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app21751.activity.My.wallet.MyWalletWithdrawalActivity;
import com.pelmevex.app21751.activity.Setting.SetPayPasswordActivity;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.wedgit.PayPwdEditText;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import lib.base.core.callback.JsonCallback;
import lib.common.account.session.UserSession;
import lib.common.base.api.ApiRequest;
import stubserver.SettingsRoutes;
import stubserver.Store;
import stubserver.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    @Rule
    public final TapGates tapGates = new TapGates();

    /** A signed-in user with a phone, a pay password, WeChat bound ("微信小明") and 100 yuan. */
    private static WalletRoutes.Wallet readyUser() {
        Store.User me = server.signIn();
        me.phone = "13800000000";
        // Binding goes through the API so the server account holds a WeChat entry; the wait below
        // keeps the screen from opening before that entry lands.
        new ApiRequest<BaseResultEntity>().bindThird(2, 0, "wx-" + me.uid, "wx-union-id", "微信小明",
                new JsonCallback<BaseResultEntity>() {
                });
        TestServer.waitFor(() -> SettingsRoutes.account(server.store(), me.uid).third.containsKey(SettingsRoutes.WEIXIN));
        WalletRoutes.Wallet wallet = WalletRoutes.wallet(server.store(), me.uid);
        wallet.payPassword = "123456";
        wallet.balance = new BigDecimal("100.00");
        return wallet;
    }

    private static MyWalletWithdrawalActivity open() {
        MyWalletWithdrawalActivity screen = Robolectric.buildActivity(MyWalletWithdrawalActivity.class).setup().get();
        TestServer.waitFor(() -> !screen.loadingView.isShowing());
        return screen;
    }

    private static <T extends View> T view(MyWalletWithdrawalActivity screen, int id) {
        return screen.findViewById(id);
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString();
    }

    @Test
    public void withdrawalToWeChatShowsTheFeeAsksThePayPasswordAndLowersTheWalletBalance() {
        WalletRoutes.Wallet wallet = readyUser();
        // The home screen stays open for the whole test, so the last wait can see its balance
        // refresh after the withdrawal.
        MyWalletDetailActivity home = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        TestServer.waitFor(() -> "100.00".equals(home.balanceText.getText().toString()));

        MyWalletWithdrawalActivity screen = open();
        assertEquals("微信小明", WithdrawalTest.<TextView>view(screen, R.id.tv_account_wx).getText().toString());
        // The tips give a per-withdrawal range of 1 to 5000 yuan and a 0.6% fee.
        assertEquals("请输入您的微信提现资料\n单笔提现1~5000元，手续费0.6%", WithdrawalTest.<TextView>view(screen, R.id.tv_withdrawal_tips).getText().toString());
        ((EditText) view(screen, R.id.et_money)).setText("100");
        // 100 at 0.6% costs 0.60 in fees, so the button shows 99.40 arriving.
        TextView submit = view(screen, R.id.btn_purchase);
        assertEquals("确认可到账99.40元", submit.getText().toString());
        assertEquals("已扣除手续费0.60元", WithdrawalTest.<TextView>view(screen, R.id.tv_fee).getText().toString());

        submit.performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // The dialog asks for the full 100.00, fee included.
        assertEquals("¥100.00", ((TextView) pay.findViewById(R.id.tv_pay_amount)).getText().toString());
        ((PayPwdEditText) pay.findViewById(R.id.et_pay_pwd)).setText("123456");
        // The correct six-digit password was entered; the test expects the withdrawal to complete
        // and the screen to finish.
        TestServer.waitFor(screen::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The whole 100.00 leaves the balance, while the withdrawal record's arrival is 99.40.
        assertEquals(new BigDecimal("0.00"), wallet.balance);
        assertEquals("99.40", wallet.withdrawals.get(0).get("arrival"));
        TestServer.waitFor(() -> "0.00".equals(home.balanceText.getText().toString()));
    }

    @Test
    public void bindingWeChatThroughItsSignInMakesItTheWithdrawalAccount() {
        WalletRoutes.Wallet wallet = readyUser();
        Store.User me = server.store().sessions.get(UserSession.getInstance().getToken());
        // Clears the stored third-party bindings, so the screen opens with WeChat unbound.
        SettingsRoutes.account(server.store(), me.uid).third.clear();
        MyWalletWithdrawalActivity screen = open();
        TextView bind = view(screen, R.id.tv_account_bind);
        assertEquals("前去绑定", bind.getText().toString());
        bind.performClick();
        // With no WeChat client installed, binding is refused with a toast.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installs the WeChat client package in the shadow package manager. The next line sets the
        // account that ShareSDK's WeChat sign-in returns, so the second tap completes the bind.
        shadowOf(screen.getPackageManager()).installPackage(weChat);
        ShareSDK.setTestAccount(Wechat.NAME, "wx-new", "union-new", "微信新号");
        bind.performClick();
        TestServer.waitFor(() -> "微信新号".equals(WithdrawalTest.<TextView>view(screen, R.id.tv_account_wx).getText().toString()));
        // Once bound, the button offers to switch accounts, the store holds "wx-new", and a
        // freshly opened screen shows the new name.
        assertEquals("换绑账号", bind.getText().toString());
        assertEquals("wx-new", SettingsRoutes.account(server.store(), me.uid).third.get(SettingsRoutes.WEIXIN));
        assertEquals("微信新号", WithdrawalTest.<TextView>view(open(), R.id.tv_account_wx).getText().toString());

        ShareSDK.setTestAccount(Wechat.NAME, "wx-other", "union-other", "微信另一号");
        // Switching to another account asks for confirmation first; confirming rebinds to
        // "wx-other".
        bind.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        TestServer.waitFor(() -> "wx-other".equals(SettingsRoutes.account(server.store(), me.uid).third.get(SettingsRoutes.WEIXIN)));
        // Clears the ShareSDK test account so later tests do not sign in with it.
        ShareSDK.setTestAccount(Wechat.NAME, null, null, null);
    }

    @Test
    public void everyWithdrawalCheckStays() {
        WalletRoutes.Wallet wallet = readyUser();
        Store.User me = server.store().sessions.get(UserSession.getInstance().getToken());

        SettingsRoutes.account(server.store(), me.uid).third.clear();
        MyWalletWithdrawalActivity screen = open();
        // While unbound, the WeChat route shows a notice, and submitting opens a not-bound dialog.
        assertEquals("还没有绑定微信", WithdrawalTest.<TextView>view(screen, R.id.tv_account_wx).getText().toString());
        ((EditText) view(screen, R.id.et_money)).setText("10");
        view(screen, R.id.btn_purchase).performClick();
        assertEquals("微信尚未绑定", dialogText());

        // On the Alipay route, submitting with no account gives a toast, and the button enables
        // only once both an account and a name are filled in.
        view(screen, R.id.ll_alipay).performClick();
        view(screen, R.id.btn_purchase).performClick();
        assertEquals("请输入支付宝提现账号", ShadowToast.getTextOfLatestToast());
        ((EditText) view(screen, R.id.et_alipay_account)).setText("xiaoming@example.com");
        assertFalse(view(screen, R.id.btn_purchase).isEnabled());
        ((EditText) view(screen, R.id.et_name)).setText("小明");
        assertTrue(view(screen, R.id.btn_purchase).isEnabled());

        ((EditText) view(screen, R.id.et_money)).setText("0.5");
        // 0.5 is below the 1 yuan minimum, so the button disables; 5001, over 5000, does the same.
        assertFalse(view(screen, R.id.btn_purchase).isEnabled());
        ((EditText) view(screen, R.id.et_money)).setText("5001");
        assertFalse(view(screen, R.id.btn_purchase).isEnabled());
        ((EditText) view(screen, R.id.et_money)).setText("200");
        // 200 is within range but above the 100 balance, so submitting gives a shortfall toast.
        view(screen, R.id.btn_purchase).performClick();
        assertEquals("余额不足哦~", ShadowToast.getTextOfLatestToast());

        ((EditText) view(screen, R.id.et_money)).setText("50");
        view(screen, R.id.btn_purchase).performClick();
        ((PayPwdEditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_pwd)).setText("654321");
        // The wrong password still reaches the withdraw route, as its hit shows, yet the balance
        // stays at 100.00 and the screen stays open.
        TestServer.waitFor(() -> !server.store().hits("wallet/withdraw").isEmpty());
        assertEquals(new BigDecimal("100.00"), wallet.balance);
        assertFalse(screen.isFinishing());

        // Rebinds WeChat and removes the pay password. Submitting now reports the wallet as not
        // activated, and confirming opens pay-password setup for a result.
        SettingsRoutes.account(server.store(), me.uid).third.put(SettingsRoutes.WEIXIN, "wx-" + me.uid);
        wallet.payPassword = null;
        screen = open();
        ((EditText) view(screen, R.id.et_money)).setText("10");
        view(screen, R.id.btn_purchase).performClick();
        assertEquals("钱包尚未激活", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals(SetPayPasswordActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // An empty phone trips the next check: the dialog says no phone is bound, and confirming
        // opens phone binding.
        me.phone = "";
        screen = open();
        ((EditText) view(screen, R.id.et_money)).setText("10");
        view(screen, R.id.btn_purchase).performClick();
        assertEquals("尚未绑定手机号", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
