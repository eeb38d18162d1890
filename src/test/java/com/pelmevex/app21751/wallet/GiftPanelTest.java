/*
 * Tests the gift panel end to end. GiftDialog is shown over a plain host, a gift is picked with
 * tapGift, and each send is checked on the stub server's wallets, on the app bus through Heard,
 * and in the display dialog. Money gifts go through BillingService, whose recorded orders show
 * that the server takes such a gift only against a paid order, and that order only once. tapGift
 * waits for CommonGiftDialogFragment's pager to get an adapter, lays out the first page of cells
 * and clicks the one whose name matches.
 */
package com.pelmevex.app21751.wallet;

import com.pelmevex.app21751.testing.TapGates;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.BaseResponseEntity;
import com.pelmevex.app21751.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app21751.entity.gift.GiftDisplayEntity;
import com.pelmevex.app21751.entity.gift.GiftSourceEntity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.wedgit.dialog.gift.CommonGiftDialogFragment;
import com.pelmevex.app21751.wedgit.dialog.gift.GiftDialog;
import com.pelmevex.app21751.wedgit.dialog.gift.GiftDisplayDialog;
import com.pelmevex.app21751.wedgit.dialog.gift.GiftToast;
import com.pelmevex.app21751.wedgit.dialog.gift.GiftViewpagerAdapter;
import com.pelmevex.app21751.testing.Views;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import app.gift.model.GiftInfo;
import billing.BillingService;
import lib.base.common.api.GiftApi;
import lib.base.core.callback.JsonCallback;
import stubserver.Store;
import stubserver.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class GiftPanelTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    @Rule
    public final TapGates tapGates = new TapGates();

    /**
     * Registered on the application bus; onEvent keeps the last GiftInfo delivered, which the test
     * polls until it is set.
     */
    public static class Heard {
        GiftInfo gift;

        public void onEvent(GiftInfo gift) {
            this.gift = gift;
        }
    }

    /** The normal gifts' pager, once the panel shows them. */
    private static ViewPager commonGifts(GiftDialog dialog) {
        // Child fragments exist only after the dialog is added, so before that there is nothing to
        // search.
        if (!dialog.isAdded()) {
            return null;
        }
        for (Fragment page : dialog.getChildFragmentManager().getFragments()) {
            // Both the pager and its adapter must be set, because tapGift reads the adapter
            // straight away.
            if (page instanceof CommonGiftDialogFragment && ((CommonGiftDialogFragment) page).vp_common != null
                    && ((CommonGiftDialogFragment) page).vp_common.getAdapter() != null) {
                return ((CommonGiftDialogFragment) page).vp_common;
            }
        }
        return null;
    }

    /** Picks the normal gift of this name on the panel. */
    public static void tapGift(GiftDialog dialog, String name) {
        TestServer.waitFor(() -> commonGifts(dialog) != null);
        // Only the first page of gifts is searched, so a name on a later page ends in the
        // AssertionError below.
        RecyclerView cells = ((GiftViewpagerAdapter) commonGifts(dialog).getAdapter()).recyclerViews.get(0);
        // Laying out binds the cells, so getChildCount counts them.
        Views.layout(cells, 1920);
        for (int i = 0; i < cells.getChildCount(); i++) {
            View cell = cells.getChildAt(i);
            if (name.equals(((TextView) cell.findViewById(R.id.tv_gift_name)).getText().toString())) {
                cell.performClick();
                return;
            }
        }
        throw new AssertionError("no gift " + name);
    }

    @Test
    public void goldGiftsPayInGoldAndMoneyGiftsOnlyAgainstAPaidOrder() {
        Store.User other = server.newUser();
        Store.User me = server.signIn();
        WalletRoutes.Wallet mine = WalletRoutes.wallet(server.store(), me.uid);
        WalletRoutes.Wallet theirs = WalletRoutes.wallet(server.store(), other.uid);
        // With 25 gold, two roses take 20, since the receiver gains 20: 25 minus 20 leaves 5.
        mine.gold = 25;
        Heard heard = new Heard();
        MyApplication.getBus().register(heard);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GiftSourceEntity source = new GiftSourceEntity();
        // Type 4, with the other user as both recipient and target; all three dialogs reuse this
        // source.
        source.setType(4);
        source.setToUid(other.uid);
        source.setTargetId(other.uid);
        GiftDialog dialog = new GiftDialog();
        dialog.showGift(host.getSupportFragmentManager(), source);
        TestServer.waitFor(() -> dialog.tv_vip_packet != null && "25金币".equals(dialog.tv_vip_packet.getText().toString()));
        assertEquals("礼物", dialog.tb_top.getTabAt(0).getText());
        tapGift(dialog, "玫瑰");
        // The add control raises the count from 1 to 2.
        dialog.rlGiftAdd.performClick();
        assertEquals("2", dialog.tvGiftNum.getText().toString());
        dialog.btnGiftGive.performClick();
        TestServer.waitFor(() -> heard.gift != null);
        assertEquals(3, heard.gift.getGiftId());
        assertEquals(2, heard.gift.getCount());
        assertEquals(5, mine.gold);
        assertEquals(20, theirs.giftGold);
        // Sending shows GiftDisplayDialog under this tag, with the sender's name and the count.
        GiftDisplayDialog display = (GiftDisplayDialog) host.getSupportFragmentManager().findFragmentByTag("GiftDisplayDialog");
        TestServer.waitFor(() -> display.tvGiftNum != null);
        assertEquals("×2", display.tvGiftNum.getText().toString());
        assertEquals(me.username, display.tvUserName.getText().toString());
        MyApplication.getBus().unregister(heard);

        GiftDialog again = new GiftDialog();
        again.showGift(host.getSupportFragmentManager(), source);
        tapGift(again, "跑车");
        // The order count is taken before the send, so the new order can be found by index.
        int orders = BillingService.orders().size();
        again.btnGiftGive.performClick();
        // Without a paid answer, a toast reports the payment unfinished. One 6.60 order is still
        // recorded, and the receiver's gift cash stays at zero.
        TestServer.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders + 1, BillingService.orders().size());
        assertEquals("6.60", BillingService.orders().get(orders).amount);
        assertEquals(BigDecimal.ZERO.setScale(2), theirs.giftCash);

        // The second tab shows the row that leads to the VIP screen. Waiting for a vip-list hit
        // makes sure the tab's request went out before the tap.
        again.tb_top.getTabAt(1).select();
        assertEquals(View.VISIBLE, again.rl_go_to_vip.getVisibility());
        TestServer.waitFor(() -> !server.store().hits("gift/vip-list").isEmpty());
        again.rl_go_to_vip.performClick();
        assertEquals(PayMakeFriendsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Opening the VIP screen spends no gold.
        assertEquals(5, mine.gold);

        GiftDialog paid = new GiftDialog();
        paid.showGift(host.getSupportFragmentManager(), source);
        tapGift(paid, "跑车");
        // The next order is answered as paid, so this send credits the receiver with 6.60.
        BillingService.answerNextOrder(BillingService.PAID);
        paid.btnGiftGive.performClick();
        TestServer.waitFor(() -> new BigDecimal("6.60").equals(theirs.giftCash));
        assertEquals(1, mine.assets.size());  // the gold gift's; billing paid the money gift, not the balance
        // The server takes a money gift only against a paid order, and that order once.
        for (BillingService.Order order : BillingService.orders().subList(orders, orders + 2)) {
            // Toasts are reset for each order, so the wait sees this call's toast and not the
            // previous one. The two orders are the unpaid one and the paid one already used.
            ShadowToast.reset();
            // Calls the API directly with a callback that overrides nothing, outside any dialog.
            new GiftApi<BaseResponseEntity<GiftDisplayEntity>>().sendGift(4, 1, 4, other.uid, other.uid, order.id,
                    new JsonCallback<BaseResponseEntity<GiftDisplayEntity>>() {
                    });
            TestServer.waitFor(() -> "礼物未支付".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals(new BigDecimal("6.60"), theirs.giftCash);
    }

    @Test
    public void giftToastShowsWhoGaveWhatAndHowMany() {
        // Built locally and shown with no server; the toast's view is read back through
        // ShadowToast.
        GiftDisplayEntity shown = new GiftDisplayEntity();
        shown.avatar = "https://example.com/a.png";
        shown.userName = "小明";
        shown.giftName = "玫瑰";
        shown.giftCover = "https://example.com/g.png";
        shown.giftCount = 3;
        new GiftToast(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), shown).show();
        View view = ShadowToast.getLatestToast().getView();
        assertEquals("小明", ((TextView) view.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("×3", ((TextView) view.findViewById(R.id.tv_gift_num)).getText().toString());
    }
}
