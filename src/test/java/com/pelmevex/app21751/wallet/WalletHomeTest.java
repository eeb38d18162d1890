/*
 * Covers the wallet home screen: its figures, its entries and the pay screens they start, with
 * payments settled by the billing service. Each test starts from a fresh server wallet config,
 * signs in, stocks the user's wallet in the store and then calls open(), which waits for the
 * settings and for the loading view to close. tap() and payPaid() chain a wallet button to the
 * activity it starts, so a test can go from home to payment and back to the home figures. Config
 * flags changed after one open() take effect at the next open().
 */
package com.pelmevex.app21751.wallet;

import com.pelmevex.app21751.testing.TapGates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.My.BindPhoneActivity;
import com.pelmevex.app21751.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app21751.activity.My.wallet.MyWalletPurchaseActivity;
import com.pelmevex.app21751.activity.My.wallet.MyWalletRechargeActivity;
import com.pelmevex.app21751.activity.My.wallet.MyWalletWithdrawalActivity;
import com.pelmevex.app21751.activity.WebviewActivity;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

import billing.BillingService;
import lib.app.core.util.SettingManager;
import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;
import stubserver.Store;
import stubserver.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class WalletHomeTest {
    @Rule
    public final TapGates tapGates = new TapGates();

    @ClassRule
    public static final TestServer server = new TestServer();

    @Before
    public void defaultRules() {
        // A new default Config for each test, so flags turned off in one test do not carry into
        // the next.
        server.store().map("wallet").put("config", new WalletRoutes.Config());
    }

    private static Intent tap(MyWalletDetailActivity wallet, View view) {
        // Advances the main looper clock by one second before each click, so taps made back to
        // back are a second apart on that clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Returns the intent the click started, or null if it started none; callers read its class
        // and extras.
        return shadowOf(wallet).getNextStartedActivity();
    }

    /** Opens the pay screen that a wallet button starts and pays {@code amount}, the billing answering paid. */
    private static Activity payPaid(MyWalletDetailActivity wallet, View button, Class<? extends Activity> screen, String amount) {
        // Builds the pay screen from the started intent, so it sees the extras the wallet put
        // there.
        Activity pay = Robolectric.buildActivity(screen, tap(wallet, button)).setup().get();
        pay.<EditText>findViewById(R.id.et_pay_amount).setText(amount);
        // Queued before the click, so the order this click places is the one answered as paid.
        BillingService.answerNextOrder(BillingService.PAID);
        pay.findViewById(R.id.btn_pay).performClick();
        return pay;
    }

    private static MyWalletDetailActivity open() {
        TestServer.waitFor(() -> SettingManager.getInstance().getBaseSettingData() != null);
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        // The wallet's figures are final only once loading closes; asserting earlier could read
        // values from before the load.
        TestServer.waitFor(() -> !wallet.loadingView.isShowing());
        return wallet;
    }

    @Test
    public void walletShowsBalanceAndGoldWithItsEntriesAndRechargeEndsUnpaid() {
        Store.User me = server.signIn();
        WalletRoutes.Wallet money = WalletRoutes.wallet(server.store(), me.uid);
        money.balance = new BigDecimal("100.00");
        money.gold = 30;
        // setting() stores mall_url and waits until SettingManager sees it, so the gold-mall entry
        // checked below carries that URL.
        server.setting("mall_url", "https://example.com/mall", () -> SettingManager.getInstance().getBaseSettingData().getMall_url() != null);
        MyWalletDetailActivity wallet = open();

        assertEquals("100.00", wallet.balanceText.getText().toString());
        assertEquals("30", wallet.goldText.getText().toString());
        assertEquals("金币", wallet.goldTitleText.getText().toString());
        assertEquals("金币中心", wallet.goldCenterText.getText().toString());
        // The signed-in user has no phone here, so the tips row asks for one and taps through to
        // phone binding.
        assertEquals(View.VISIBLE, wallet.tipsLayout.getVisibility());
        assertTrue(wallet.tipsText.getText().toString().endsWith("请先绑定手机号"));
        assertEquals(BindPhoneActivity.class.getName(), tap(wallet, wallet.tipsLayout).getComponent().getClassName());

        Intent withdraw = tap(wallet, wallet.withdrawalButton);
        assertEquals(MyWalletWithdrawalActivity.class.getName(), withdraw.getComponent().getClassName());
        // The balance is passed to withdrawal as the string "100.00".
        assertEquals("100.00", withdraw.getStringExtra("withdrawal_number"));
        // The purchase screen receives buy_gold_cash 1.0; in the next test, paying 2 there gives
        // 20 gold.
        assertEquals(1.0, tap(wallet, wallet.purchaseButton).getDoubleExtra("buy_gold_cash", 0), 0);
        Intent mall = tap(wallet, wallet.goldMallLayout);
        assertEquals(WebviewActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals("https://example.com/mall", mall.getStringExtra("url"));
        // The red-packet records entry opens its list with type 1.
        assertEquals(1, tap(wallet, wallet.redPacketRecordLayout).getIntExtra("type", 0));
        Intent recharge = tap(wallet, wallet.rechargeButton);
        assertEquals(MyWalletRechargeActivity.class.getName(), recharge.getComponent().getClassName());

        MyWalletRechargeActivity pay = Robolectric.buildActivity(MyWalletRechargeActivity.class, recharge).setup().get();
        pay.<EditText>findViewById(R.id.et_pay_amount).setText("50");
        // Unlike in payPaid(), no paid answer is queued before this click. The test expects the
        // unpaid toast, a recharge order of "50", a pay screen still open and a balance still at
        // 100.00.
        pay.findViewById(R.id.btn_pay).performClick();
        TestServer.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        BillingService.Order order = BillingService.orders().get(BillingService.orders().size() - 1);
        assertEquals("recharge", order.item);
        assertEquals("50", order.amount);
        assertFalse(pay.isFinishing());
        assertEquals(new BigDecimal("100.00"), money.balance);
    }

    @Test
    public void aPaidRechargeOrGoldPurchaseReachesTheWalletWithItsRecordAndEachOrderCountsOnce() {
        Store.User me = server.signIn();
        WalletRoutes.Wallet money = WalletRoutes.wallet(server.store(), me.uid);
        MyWalletDetailActivity wallet = open();
        Activity recharge = payPaid(wallet, wallet.rechargeButton, MyWalletRechargeActivity.class, "50");
        // A paid recharge of 50 shows as a balance of 50.00 on the open home screen, and the pay
        // screen finishes.
        TestServer.waitFor(() -> "50.00".equals(wallet.balanceText.getText().toString()));
        assertTrue(recharge.isFinishing());
        payPaid(wallet, wallet.purchaseButton, MyWalletPurchaseActivity.class, "2");
        // Paying 2 for gold shows 20 gold on the home screen.
        TestServer.waitFor(() -> "20".equals(wallet.goldText.getText().toString()));
        // Asset records come newest first: the gold purchase of 20 sits before the recharge of 50.
        assertEquals("购买金币 20", money.assets.get(0).get("title") + " " + money.assets.get(0).get("num"));
        assertEquals("充值 50", money.assets.get(1).get("title") + " " + money.assets.get(1).get("num"));

        // Sends the last order again through ApiRequest.recharge, with the same amount and id,
        // after it has already been paid and counted.
        BillingService.Order used = BillingService.orders().get(BillingService.orders().size() - 1);
        new ApiRequest<BaseResultEntity>().recharge("gold", used.amount, used.id, new JsonCallback<BaseResultEntity>() {
        });
        // The server refuses the reused order and gold stays at 20, so each order counts only
        // once.
        TestServer.waitFor(() -> "购买未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, money.gold);
    }

    @Test
    public void entriesFollowTheServersFlagsAndASignedOutUserGoesToLogin() {
        // Opened before signIn(), the wallet finishes itself and starts login.
        MyWalletDetailActivity signedOut = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        assertTrue(signedOut.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());

        Store.User me = server.signIn();
        me.phone = "13800000000";
        WalletRoutes.Config config = WalletRoutes.config(server.store());
        // charge 0 hides recharge while withdrawal stays. With a phone now set, the tips end in a
        // prompt to set up instead.
        config.charge = 0;
        MyWalletDetailActivity wallet = open();
        assertEquals(View.GONE, wallet.rechargeButton.getVisibility());
        assertEquals(View.VISIBLE, wallet.withdrawalButton.getVisibility());
        assertTrue(wallet.tipsText.getText().toString().endsWith("去设置"));

        // With cash and buyGold also at 0, the screen switches to the combined wallet layout. It
        // shows the asset balance "0.00" and hides the separate balance layout.
        config.cash = 0;
        config.buyGold = 0;
        MyWalletDetailActivity combined = open();
        assertEquals(View.VISIBLE, combined.walletLayout.getVisibility());
        assertEquals(View.GONE, combined.balanceLayout.getVisibility());
        assertEquals("0.00", combined.assetBalanceText.getText().toString());

        // With pay at 0 as well, only gold is left: no balance layout and no purchase button.
        config.pay = 0;
        MyWalletDetailActivity goldOnly = open();
        assertEquals(View.GONE, goldOnly.balanceLayout.getVisibility());
        assertEquals(View.GONE, goldOnly.purchaseButton.getVisibility());
        assertEquals("0", goldOnly.goldText.getText().toString());
    }
}
