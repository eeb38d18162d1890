/*
 * Checks the wallet's record screens: asset and balance details, gold records, rewards and the
 * gift-cash detail. Each test builds its history through real API requests to the test server and
 * waits for the store to reflect each one. Only then does it open the wallet, so the records exist
 * when the lists load. records() taps a row, checks which screen it starts, builds that screen
 * from the intent and lays out its list once loading ends; row() reads one text view from a given
 * row.
 */
package com.pelmevex.app21751.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.gift.CashDetailActivity;
import com.pelmevex.app21751.activity.My.gift.GiftIncomeActivity;
import com.pelmevex.app21751.activity.My.wallet.MyAssetDetailActivity;
import com.pelmevex.app21751.activity.My.wallet.MyRewardDetailActivity;
import com.pelmevex.app21751.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Map;

import lib.app.core.util.SettingManager;
import lib.base.common.api.GiftApi;
import lib.base.core.callback.JsonCallback;
import lib.base.core.util.CommonUtils;
import lib.common.base.api.ApiRequest;
import stubserver.StubServer;
import stubserver.Store;
import stubserver.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class WalletRecordsTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    private static MyWalletDetailActivity openWallet() {
        TestServer.waitFor(() -> SettingManager.getInstance().getBaseSettingData() != null);
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        TestServer.waitFor(() -> !wallet.loadingView.isShowing());
        return wallet;
    }

    /** Taps the wallet's row and opens the records screen it starts, once its list has come. */
    private static MyAssetDetailActivity records(MyWalletDetailActivity wallet, View row, Class<? extends MyAssetDetailActivity> screen) {
        row.performClick();
        // getNextStartedActivity removes the intent it returns from Robolectric's queue, so each
        // row tap is followed by exactly one read.
        Intent started = shadowOf(wallet).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        MyAssetDetailActivity records = Robolectric.buildActivity(screen, started).setup().get();
        // Waits for loading to end, so the rows or the empty state are final before anything is
        // read.
        TestServer.waitFor(() -> !records.loadingView.isLoading());
        Views.layout(records.recordList, 1920);
        return records;
    }

    private static String row(MyAssetDetailActivity records, int position, int id) {
        return Views.rowText(records.recordList, position, id);
    }

    /**
     * Fails the test if a request succeeds with a ret other than 0.
     */
    private static JsonCallback<BaseResultEntity> ok() {
        return new JsonCallback<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity response) {
                assertEquals(0, response.getRet());
            }
        };
    }

    @Test
    public void assetAndBalanceRowsListTheWithdrawalFirstAndGiftDetailListsTheGiftMoneyMovedIn() {
        Store.User me = server.signIn();
        me.phone = "13800000000";
        WalletRoutes.Wallet money = WalletRoutes.wallet(server.store(), me.uid);
        money.payPassword = "123456";
        money.giftCash = new BigDecimal("12.50");
        // Moves 12.50 of gift cash into the wallet. The wait confirms the balance has it before
        // the withdrawal is sent, so the two records are made in this order.
        new ApiRequest<BaseResultEntity>().cashGift(GiftIncomeActivity.CASH_TYPE_MONEY, ok());
        TestServer.waitFor(() -> money.balance.compareTo(new BigDecimal("12.50")) == 0);
        // The pay password goes through CommonUtils.encrypt and matches the payPassword set above.
        // The balance falling from 12.50 to 2.50 shows that 10 was withdrawn.
        new ApiRequest<BaseResultEntity>().withdraw(8, 10, CommonUtils.encrypt("123456"), "xm@example.com", "小明", ok());
        TestServer.waitFor(() -> money.balance.compareTo(new BigDecimal("2.50")) == 0);
        MyWalletDetailActivity wallet = openWallet();

        // The asset-detail text and the balance text open the same screen with the same rows,
        // newest first: the withdrawal at -10.00, then the gift cash at +12.50.
        for (View row : new View[] {wallet.assetDetailText, wallet.balanceText}) {
            MyAssetDetailActivity balance = records(wallet, row, MyAssetDetailActivity.class);
            assertEquals("资产明细", ((TextView) balance.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("提现", row(balance, 0, R.id.tv_record_title));
            assertEquals("-10.00", row(balance, 0, R.id.tv_record_num));
            assertFalse(row(balance, 0, R.id.tv_record_time).isEmpty());
            assertEquals("礼金转入钱包", row(balance, 1, R.id.tv_record_title));
            assertEquals("+12.50", row(balance, 1, R.id.tv_record_num));
        }

        wallet.giftDetailText.performClick();
        Intent gift = shadowOf(wallet).getNextStartedActivity();
        assertEquals(CashDetailActivity.class.getName(), gift.getComponent().getClassName());
        CashDetailActivity cash = Robolectric.buildActivity(CashDetailActivity.class, gift).setup().get();
        // The gift-cash detail totals the 12.50 moved in, shown in yuan.
        TestServer.waitFor(() -> "12.50".equals(cash.tv_total_num.getText().toString()));
        assertEquals("元", cash.tv_unit.getText().toString());
    }

    @Test
    public void goldRowListsTheGoldAGiftSpentAndAnEmptyListSaysSo() {
        Store.User friend = server.newUser();
        Store.User me = server.signIn();
        WalletRoutes.Wallet money = WalletRoutes.wallet(server.store(), me.uid);
        money.gold = 30;
        // Sending this gift lowers gold from 30 to 20, which gives a single gold record of -10.
        new GiftApi<BaseResultEntity>().sendGift(3, 1, 0, friend.uid, 0, 0, ok());
        TestServer.waitFor(() -> money.gold == 20);
        MyWalletDetailActivity wallet = openWallet();

        MyAssetDetailActivity gold = records(wallet, wallet.goldText, MyAssetDetailActivity.class);
        // The gold row opens the asset screen with asset_type 1.
        assertEquals(1, gold.getIntent().getIntExtra("asset_type", 0));
        assertEquals("赠送玫瑰", row(gold, 0, R.id.tv_record_title));
        assertEquals("-10", row(gold, 0, R.id.tv_record_num));

        MyAssetDetailActivity balance = records(wallet, wallet.balanceText, MyAssetDetailActivity.class);
        // This test's user has no balance records, so the balance screen shows its empty state
        // with "暂无记录".
        assertTrue(balance.loadingView.isEmpty());
        assertTrue(Views.shows(balance.loadingView, "暂无记录"));
        // rl_finish closes the records screen.
        balance.findViewById(R.id.rl_finish).performClick();
        assertTrue(balance.isFinishing());
    }

    @Test
    public void rewardRowListsTheRewardsGivenAndReceivedNewestFirst() {
        Store.User author = server.newUser();
        Store.User me = server.signIn();
        // A money reward of 2 from the author to this user, and below it a gold reward of 5 from
        // this user to the author at a later time. The two are stored under different type and id
        // pairs.
        Map<String, Object> received = StubServer.map("uid", author.uid, "to_uid", me.uid, "username", author.username,
                "num", "2", "gold", 0, "time", "2026-12-01 10:00");
        Map<String, Object> given = StubServer.map("uid", me.uid, "to_uid", author.uid, "username", me.username,
                "num", "5", "gold", 1, "time", "2026-12-02 10:00");
        WalletRoutes.rewards(server.store(), 1, 7).add(received);
        WalletRoutes.rewards(server.store(), 2, 9).add(given);
        MyWalletDetailActivity wallet = openWallet();

        // The reward screen merges both lists newest first. The given reward shows as "打赏" plus
        // the author's name and "-5金币". The received reward shows as the author's name plus "的打赏"
        // and "+2元".
        MyAssetDetailActivity rewards = records(wallet, wallet.rewardDetailText, MyRewardDetailActivity.class);
        assertEquals("奖励明细", ((TextView) rewards.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("打赏" + author.username, row(rewards, 0, R.id.tv_record_title));
        assertEquals("-5金币", row(rewards, 0, R.id.tv_record_num));
        assertEquals("2026-12-02 10:00", row(rewards, 0, R.id.tv_record_time));
        assertEquals(author.username + "的打赏", row(rewards, 1, R.id.tv_record_title));
        assertEquals("+2元", row(rewards, 1, R.id.tv_record_num));
    }
}
