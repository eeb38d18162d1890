/*
 * Robolectric tests of the dating membership purchase screen, using a shared TestServer and
 * BillingService's order log. Once loadingView hides, a test reads the screen's text, picks a
 * card, ticks the agreement and taps pay. BillingService records and answers each order, and the
 * store's "meet_vip" map keeps a paid membership's end date keyed by uid. BillingService.orders()
 * is read as a running list, so tests compare its size or take its last entry.
 */
package com.pelmevex.app21751.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app21751.entity.home.DatingVipEntity;
import com.pelmevex.app21751.testing.TestServer;
import com.qianfanyun.base.entity.BaseEntity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import billing.BillingService;
import callback.HttpCallback;
import network.ApiClient;
import service.DatingService;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PayMakeFriendsTest {
    @ClassRule
    public static final TestServer server = new TestServer();
    private ActivityController<PayMakeFriendsActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private static String text(PayMakeFriendsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aMembershipCardIsPaidThroughBillingAndStaysUnpaid() {
        Store.User me = server.signIn();
        controller = Robolectric.buildActivity(PayMakeFriendsActivity.class).setup();
        PayMakeFriendsActivity activity = controller.get();
        // Card data loads asynchronously; texts read before the loading view hides would not be
        // filled yet.
        TestServer.waitFor(() -> !activity.loadingView.isShowing());
        assertEquals(me.username, text(activity, R.id.tv_name_pay_dating));
        assertEquals("尚未开通交友会员", text(activity, R.id.tv_current_validity_time));
        assertEquals("年卡", text(activity, R.id.tv_year_card_name));
        assertEquals("¥288", text(activity, R.id.tv_yearCard_price));
        // The year card's price panel shows first; tapping the time tab swaps it for per-use
        // prices, and tapping the year tab swaps back.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_yearvip_price_dating).getVisibility());

        activity.findViewById(R.id.ll_timevip_pay_dating).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_timevip_price_dating).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_yearvip_price_dating).getVisibility());
        assertEquals("5元/次", text(activity, R.id.tv_time5_average_price));
        activity.findViewById(R.id.ll_yearvip_pay_dating).performClick();

        // Order count before paying, so the two refused taps below can be shown to place no order.
        int orders = BillingService.orders().size();
        // Without a chosen card, and then without the agreement ticked, paying only shows a toast.
        activity.findViewById(R.id.iv_openpay_dating).performClick();
        assertEquals("请选择要开通的卡", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.rl_year_card).performClick();
        activity.findViewById(R.id.iv_openpay_dating).performClick();
        assertEquals("请先阅读并同意交友会员服务协议", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, BillingService.orders().size());

        activity.findViewById(R.id.iv_check_agreement_vip).performClick();
        activity.findViewById(R.id.iv_openpay_dating).performClick();
        // With no answer queued, the order ends unpaid: a toast reports it, the order carries
        // meet_vip, 288 and the card name, and the store gains no membership.
        TestServer.waitFor(() -> "支付未完成".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        List<BillingService.Order> all = BillingService.orders();
        BillingService.Order order = all.get(all.size() - 1);
        assertEquals("meet_vip", order.item);
        assertEquals("288", order.amount);
        assertEquals("年卡", order.subject);
        assertTrue(!server.store().map("meet_vip").containsKey(me.uid));
        assertEquals("尚未开通交友会员", text(activity, R.id.tv_current_validity_time));
    }

    @Test
    public void aPaidMembershipCardIsKeptWithItsEndDateAndItsOrderCountsOnce() {
        Store.User me = server.signIn();
        controller = Robolectric.buildActivity(PayMakeFriendsActivity.class).setup();
        PayMakeFriendsActivity activity = controller.get();
        TestServer.waitFor(() -> !activity.loadingView.isShowing());
        activity.findViewById(R.id.rl_month_card).performClick();
        activity.findViewById(R.id.iv_check_agreement_vip).performClick();
        // Queues a paid answer for the next order, so it must come before the tap that places that
        // order.
        BillingService.answerNextOrder(BillingService.PAID);
        activity.findViewById(R.id.iv_openpay_dating).performClick();
        // A month card runs one calendar month from today, in the yyyy-MM-dd text LocalDate
        // prints; the screen and the store must both show that date.
        String until = LocalDate.now().plusMonths(1).toString();
        TestServer.waitFor(() -> ("会员有效期至 " + until).equals(text(activity, R.id.tv_current_validity_time)));
        assertEquals(until, server.store().map("meet_vip").get(me.uid));

        List<BillingService.Order> all = BillingService.orders();
        BillingService.Order used = all.get(all.size() - 1);
        // The month card's order is for meet_vip at 30.
        assertEquals("meet_vip 30", used.item + " " + used.amount);
        // Sends the used order id again straight through the API; the server answers with an
        // unpaid toast and leaves the end date as it was, so one order extends the membership only
        // once.
        ApiClient.getInstance().create(DatingService.class).buyVip(4, used.id).enqueue(new HttpCallback<BaseEntity<DatingVipEntity>>() {
        });
        TestServer.waitFor(() -> "会员未支付".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(until, server.store().map("meet_vip").get(me.uid));
    }

    @Test
    public void aMemberSeesHowLongItLasts() {
        Store.User me = server.signIn();
        // Presets a membership ending far ahead: the screen shows its date and the four-privilege
        // heading.
        server.store().<Integer, String>map("meet_vip").put(me.uid, "2099-12-31");
        controller = Robolectric.buildActivity(PayMakeFriendsActivity.class).setup();
        PayMakeFriendsActivity activity = controller.get();
        TestServer.waitFor(() -> !activity.loadingView.isShowing());
        assertEquals("会员有效期至 2099-12-31", text(activity, R.id.tv_current_validity_time));
        assertEquals("开通交友会员，享受以下4项特权", text(activity, R.id.tv_num_card_pay_privileges));
    }
}
