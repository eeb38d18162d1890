/*
 * Drives the dating greeting flow against a stub server. DatingHiUtil.sayHiDating sends a
 * greeting, and the stub stores it in "meet_greets" and answers with a success toast. Past the
 * daily free count, a non-member instead gets a pay dialog and nothing is stored. Tests vary the
 * "meet_vip" expiry (unset, far future, yesterday), buy a card, or add the sender to the
 * receiver's blacklist, then count stored greetings by sender. One TestServer is shared by the
 * whole class, and each test signs in as a new user.
 */
package com.pelmevex.app21751.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.util.DatingHiUtil;
import com.pelmevex.app21751.wedgit.dialog.PayDialog;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import billing.BillingService;
import stubserver.DatingRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class DatingHiTest {
    @ClassRule
    public static final TestServer server = new TestServer();
    /**
     * A plain activity is enough here: it hosts the pay dialog and records the next activity that
     * the dialog starts.
     */
    private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /**
     * Scans every stored greeting in the shared store and counts only those whose "from" matches
     * the given user's uid.
     */
    private int greets(Store.User from) {
        int count = 0;
        for (Map<String, Object> greet : server.store().<Map<String, Object>>list("meet_greets")) {
            if (greet.get("from").equals(from.uid)) {
                count++;
            }
        }
        return count;
    }

    /** Says hi and waits for the answer's toast. */
    private void sayHi(Store.User to, int textId) {
        // Clearing toasts first means the wait below can only be satisfied by a toast raised for
        // this greeting, not an earlier one.
        ShadowToast.reset();
        DatingHiUtil.INSTANCE.sayHiDating(to.uid, textId);
        // Blocks by polling until the success toast text appears, so the server's answer has been
        // handled before the caller asserts.
        TestServer.waitFor(() -> "打招呼成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void greetingsBeyondTheFreeOnesAskForMembershipThatStaysUnpaid() {
        Store.User me = server.signIn();
        Store.User other = server.newUser();
        // Every free greeting goes through without a pay dialog. Text id 1 is stored as the
        // message checked below.
        for (int i = 0; i < DatingRoutes.FREE_GREETS_A_DAY; i++) {
            sayHi(other, 1);
            assertTrue(!(ShadowDialog.getLatestDialog() instanceof PayDialog));
        }
        assertEquals(DatingRoutes.FREE_GREETS_A_DAY, greets(me));
        assertEquals("你好，很高兴认识你", server.store().<Map<String, Object>>list("meet_greets").get(0).get("message"));

        // One greeting past the free count shows the pay dialog with the server's alert text. The
        // stored count stays at the free limit.
        sayHi(other, 2);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog && pay.isShowing());
        assertEquals(DatingRoutes.SAY_HI_ALERT, ((TextView) pay.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(DatingRoutes.FREE_GREETS_A_DAY, greets(me));
        // The dialog's first button only opens the purchase screen; no membership entry is
        // written.
        pay.findViewById(R.id.btn_first).performClick();
        assertEquals(PayMakeFriendsActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!server.store().map("meet_vip").containsKey(me.uid));
    }

    @Test
    public void membersGreetWithoutLimit() {
        Store.User me = server.signIn();
        // An expiry date far in the future makes this user a member for the whole test.
        server.store().<Integer, String>map("meet_vip").put(me.uid, "2099-12-31");
        Store.User other = server.newUser();
        // The loop uses <=, so it sends FREE_GREETS_A_DAY + 1 greetings: one more than a
        // non-member may, and all of them are stored.
        for (int i = 0; i <= DatingRoutes.FREE_GREETS_A_DAY; i++) {
            sayHi(other, 3);
        }
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof PayDialog));
        assertEquals(DatingRoutes.FREE_GREETS_A_DAY + 1, greets(me));
    }

    @Test
    public void anEndedMembershipLiftsNoLimitAndABoughtCardLetsOneGreetingThrough() {
        Store.User me = server.signIn();
        // An expiry of yesterday counts as no membership, so the extra attempt in the loop is
        // refused with the pay dialog.
        server.store().<Integer, String>map("meet_vip").put(me.uid, LocalDate.now().minusDays(1).toString());
        Store.User other = server.newUser();
        for (int i = 0; i <= DatingRoutes.FREE_GREETS_A_DAY; i++) {
            sayHi(other, 1);
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog);
        assertEquals(DatingRoutes.FREE_GREETS_A_DAY, greets(me));

        PayMakeFriendsActivity pay = Robolectric.buildActivity(PayMakeFriendsActivity.class).setup().get();
        // The screen's options can only be clicked once its loading view has gone, meaning its
        // data has arrived.
        TestServer.waitFor(() -> !pay.loadingView.isShowing());
        pay.findViewById(R.id.ll_timevip_pay_dating).performClick();
        pay.findViewById(R.id.rl_time_card).performClick();
        pay.findViewById(R.id.iv_check_agreement_vip).performClick();
        // Makes the billing stub answer the next order as paid, so the pay click below succeeds
        // without a real payment.
        BillingService.answerNextOrder(BillingService.PAID);
        pay.findViewById(R.id.iv_openpay_dating).performClick();
        TestServer.waitFor(() -> "支付成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Buying the card does not turn the user into a member; the validity text still reports no
        // membership.
        assertEquals("尚未开通交友会员", ((TextView) pay.findViewById(R.id.tv_current_validity_time)).getText().toString());
        // Dropping the earlier pay dialog means the later instanceof check can only pass on a
        // dialog raised after the purchase.
        ShadowDialog.reset();
        // The card lets exactly one extra greeting through (count becomes FREE_GREETS_A_DAY + 1);
        // the next attempt is refused again.
        sayHi(other, 1);
        assertEquals(DatingRoutes.FREE_GREETS_A_DAY + 1, greets(me));
        sayHi(other, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog);
        assertEquals(DatingRoutes.FREE_GREETS_A_DAY + 1, greets(me));
    }

    @Test
    public void aUserWhoBlockedMeGetsNoGreeting() {
        Store.User me = server.signIn();
        Store.User other = server.newUser();
        // Putting the sender on the receiver's blacklist should make the server drop the greeting.
        List<Integer> blocked = DatingRoutes.blacklist(server.store(), other.uid);
        blocked.add(me.uid);
        DatingHiUtil.INSTANCE.sayHiDating(other.uid, 1);
        // No success toast will arrive, so the test waits for the request to reach the server and
        // then 300 ms more before checking that nothing was stored.
        TestServer.waitFor(() -> !server.store().hits("meet/say-hi").isEmpty());
        long answered = System.currentTimeMillis() + 300;
        TestServer.waitFor(() -> System.currentTimeMillis() > answered);
        assertEquals(0, greets(me));
        assertTrue(ShadowToast.getTextOfLatestToast() == null || !"打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
