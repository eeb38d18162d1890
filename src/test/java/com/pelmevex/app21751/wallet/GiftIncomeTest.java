/*
 * Covers the gift screens against the stub server: MyGiftActivity's login gate and paged lists,
 * GiftIncomeActivity cashing gift money out to the wallet balance, and the CashDetailActivity it
 * opens. Each test seeds the signed-in user's wallet through WalletRoutes before building an
 * activity. Responses arrive asynchronously, so the tests wait on the UI, and wallet fields are
 * read back to check what the server stored.
 */
package com.pelmevex.app21751.wallet;

import com.pelmevex.app21751.testing.TapGates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.gift.CashDetailActivity;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.My.gift.GiftIncomeActivity;
import com.pelmevex.app21751.activity.My.gift.MyGiftActivity;
import com.pelmevex.app21751.forum.ForumListsTest;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import lib.app.core.util.SettingManager;
import stubserver.Store;
import stubserver.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class GiftIncomeTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    @Rule
    public final TapGates tapGates = new TapGates();

    @Test
    public void myGiftsNeedsLoginThenListsTheGiftsReceivedAndGiven() {
        // Built before this test calls signIn; the activity is expected to finish itself and start
        // LoginActivity.
        MyGiftActivity signedOut = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        assertTrue(signedOut.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());

        Store.User me = server.signIn();
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("kind", 0);
        gift.put("name", "玫瑰");
        gift.put("num", 3);
        gift.put("username", "小王");
        gift.put("time", "2026-12-01 10:00");
        // The gift is stored before the activity starts, so the first request already returns it.
        WalletRoutes.wallet(server.store(), me.uid).gifts.add(gift);
        MyGiftActivity gifts = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        assertEquals("收到的礼物", gifts.vp_content.getAdapter().getPageTitle(0));
        assertEquals("送出的礼物", gifts.vp_content.getAdapter().getPageTitle(1));
        // The row view exists only once the response is bound, so the wait is on the view itself.
        TestServer.waitFor(() -> gifts.findViewById(R.id.tv_record_title) != null);
        // The title joins the name and count as name, "×", count. In this row the view named
        // tv_record_num shows the giver's username.
        assertEquals("玫瑰 ×3", ((TextView) gifts.findViewById(R.id.tv_record_title)).getText().toString());
        assertEquals("小王", ((TextView) gifts.findViewById(R.id.tv_record_num)).getText().toString());
    }

    @Test
    public void myGiftsLoadTheNextPageAtTheListsEnd() {
        Store.User me = server.signIn();
        // Twelve gifts against a first page of ten, so reaching the end must fetch the last two.
        for (int i = 1; i <= 12; i++) {
            WalletRoutes.wallet(server.store(), me.uid).gifts.add(stubserver.StubServer.map("kind", 0, "name", "玫瑰", "num", i,
                    "username", "小王", "time", "2026-12-01 10:00"));
        }
        MyGiftActivity gifts = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        RecyclerView list = gifts.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The count can reach 12 only through the next-page load that scrolling to the end
        // triggers.
        ForumListsTest.scrollToEnd(list);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void cashingOutGiftMoneyMovesItToTheWalletAndIsListedInTheDetail() {
        Store.User me = server.signIn();
        WalletRoutes.Wallet wallet = WalletRoutes.wallet(server.store(), me.uid);
        // Seeded with two decimal places, the same form as the text the screen is expected to
        // show.
        wallet.giftCash = new BigDecimal("12.50");
        wallet.giftGold = 30;

        // GiftIncomeActivity is built only after SettingManager holds base settings.
        TestServer.waitFor(() -> SettingManager.getInstance().getBaseSettingData() != null);
        GiftIncomeActivity income = Robolectric.buildActivity(GiftIncomeActivity.class).setup().get();
        TestServer.waitFor(() -> "12.50".equals(income.tv_money.getText().toString()));
        assertEquals("30", income.tv_gold.getText().toString());
        assertEquals("金币礼金", income.tv_gold_text.getText().toString());
        assertTrue(income.tv_cash_money.isEnabled());

        // Cashing out moves the whole 12.50 into the wallet balance, shows 0.00, disables the
        // button, and reports the sum in the latest dialog.
        income.tv_cash_money.performClick();
        TestServer.waitFor(() -> "0.00".equals(income.tv_money.getText().toString()));
        assertFalse(income.tv_cash_money.isEnabled());
        // Read from the stub wallet, so this checks the server's side, not the screen.
        assertEquals(new BigDecimal("12.50"), wallet.balance);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content);
        assertEquals("12.50元已转入钱包", message.getText().toString());

        income.findViewById(R.id.tv_money_cash_detail).performClick();
        // The detail screen is built from the Intent that the tap produced, so any extras it
        // carries reach it.
        Intent started = shadowOf(income).getNextStartedActivity();
        assertEquals(CashDetailActivity.class.getName(), started.getComponent().getClassName());
        CashDetailActivity detail = Robolectric.buildActivity(CashDetailActivity.class, started).setup().get();
        TestServer.waitFor(() -> "12.50".equals(detail.tv_total_num.getText().toString()));
        assertEquals("元", detail.tv_unit.getText().toString());
        RecyclerView list = detail.rv_content;
        // measure(0, 0) passes UNSPECIFIED specs; the explicit layout then places the rows, so
        // child 0 exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView num = list.getChildAt(0).findViewById(R.id.tv_record_num);
        // The cash-out is listed as a credit with a plus sign.
        assertEquals("+12.50", num.getText().toString());
    }
}
