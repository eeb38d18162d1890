/*
 * Robolectric tests for the dating ranking and gift screens. They run against a TestServer class
 * rule whose store every test in the class shares. Each test seeds the "meet_gifts" list through
 * gift(), opens an activity held in controller, then reads rows off a ViewPager page with rows()
 * or giftRow(); both helpers wait for the list, which loads asynchronously, before reading it. The
 * @Before hook empties the gift list so earlier tests' gifts never reach a later ranking, and the
 * @After hook ends whichever activity controller last held.
 */
package com.pelmevex.app21751.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.DatingCharmListActivity;
import com.pelmevex.app21751.activity.DatingGiftActivity;
import com.pelmevex.app21751.activity.DatingGiftPopularityActivity;
import com.pelmevex.app21751.activity.DatingHomeActivity;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.wallet.GiftPanelTest;
import com.pelmevex.app21751.wedgit.dialog.gift.GiftDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Store;
import stubserver.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class DatingRankingsTest {
    /**
     * One server for the whole class: users and store data made by one test stay visible to the
     * next, so each test makes fresh users with newUser() or signIn().
     */
    @ClassRule
    public static final TestServer server = new TestServer();
    /**
     * One day in milliseconds, 24 × 3600 × 1000 = 86,400,000, used as a gift's age.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Holds the activity under test so close() can end it; a test that opens a second activity
     * destroys the first before reassigning this field.
     */
    private ActivityController<?> controller;

    @Before
    public void clearGifts() {
        // The gift list lives in the class-wide store, so without this clear a ranking would also
        // count every gift seeded by earlier tests.
        server.store().list("meet_gifts").clear();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Adds one gift record to the store: giver and receiver uids, gift name, count num, unit value
     * and a timestamp age milliseconds in the past. The tests expect a gift to count num × value,
     * e.g. num 2 at value 5 shows as 10.
     */
    private void gift(Store.User from, Store.User to, String name, int num, int value, long age) {
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("from", from.uid);
        gift.put("to", to.uid);
        gift.put("gift_name", name);
        gift.put("gift_icon", "");
        gift.put("num", num);
        gift.put("value", value);
        // Backdating by age places a gift inside or outside a time window; with age 8 × DAY the
        // gift is eight days old.
        gift.put("time", System.currentTimeMillis() - age);
        server.store().<Map<String, Object>>list("meet_gifts").add(gift);
    }

    /** The rows' texts of the page at position, once it shows count rows. */
    private static String rows(ViewPager pager, int position, int count) {
        // instantiateItem returns the page fragment at position, whose view may not exist yet,
        // hence the wait on the next line.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        TestServer.waitFor(() -> page.getView() != null);
        RecyclerView list = page.getView().findViewById(R.id.rv_content);
        // Both counts must match: count adapter items means the data arrived, and count child
        // views means the rows are laid out, so findViewHolderForAdapterPosition below finds a
        // holder for each index.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            android.view.View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Each row becomes "rank name value;", e.g. "1 <name> 10魅力;", and the rows are joined
            // in adapter order.
            text.append(((TextView) row.findViewById(R.id.tv_rank)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tv_name)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tv_value)).getText()).append(';');
        }
        return text.toString();
    }

    @Test
    public void charmRankingByWeekAndInTotal() {
        Store.User giver = server.newUser();
        Store.User recent = server.newUser();
        Store.User earlier = server.newUser();
        // A one-day-old gift worth 2 × 5 = 10 to recent, and an eight-day-old gift worth 1 × 30 =
        // 30 to earlier.
        gift(giver, recent, "玫瑰", 2, 5, DAY);
        gift(giver, earlier, "钻戒", 1, 30, 8 * DAY);

        controller = Robolectric.buildActivity(DatingCharmListActivity.class).setup();
        DatingCharmListActivity activity = (DatingCharmListActivity) controller.get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals("周榜", pager.getAdapter().getPageTitle(0));
        // Page 0, titled "周榜", counts only the one-day-old gift, so recent is the only row, with
        // 10.
        assertEquals("1 " + recent.username + " 10魅力;", rows(pager, 0, 1));
        pager.setCurrentItem(1);
        // Page 1 counts both gifts whatever their age and orders receivers by total, descending:
        // 30 before 10.
        assertEquals("1 " + earlier.username + " 30魅力;2 " + recent.username + " 10魅力;", rows(pager, 1, 2));

        // The back button finishes the screen.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGiftFromADatingHomeShowsOnTheCharmList() {
        Store.User star = server.newUser();
        Store.User me = server.signIn();
        // Funds the signed-in sender's wallet before the gift panel is used.
        WalletRoutes.wallet(server.store(), me.uid).gold = 10;
        controller = Robolectric.buildActivity(DatingHomeActivity.class,
                new Intent().putExtra("user_id", String.valueOf(star.uid))).setup();
        DatingHomeActivity home = (DatingHomeActivity) controller.get();
        home.findViewById(R.id.tv_send_gift).performClick();
        // Runs queued main-thread work, including the commit of the gift dialog fragment, so
        // findFragmentByTag below can find it.
        shadowOf(Looper.getMainLooper()).idle();
        GiftDialog panel = (GiftDialog) home.getSupportFragmentManager().findFragmentByTag(GiftDialog.class.getSimpleName());
        GiftPanelTest.tapGift(panel, "玫瑰");
        panel.btnGiftGive.performClick();
        // Sending is asynchronous; waiting until the store holds exactly one gift confirms the
        // request landed before the home screen is torn down.
        TestServer.waitFor(() -> server.store().list("meet_gifts").size() == 1);
        // Ended here because the field is about to be reassigned, and close() only ends the last
        // activity.
        controller.pause().stop().destroy();

        controller = Robolectric.buildActivity(DatingCharmListActivity.class).setup();
        ViewPager pager = ((DatingCharmListActivity) controller.get()).findViewById(R.id.view_pager);
        // The charm list's first page shows star with 5, the value recorded for the rose that was
        // sent.
        assertEquals("1 " + star.username + " 5魅力;", rows(pager, 0, 1));
    }

    @Test
    public void charmRankingOfOneUserRanksItsGivers() {
        Store.User star = server.newUser();
        Store.User small = server.newUser();
        Store.User big = server.newUser();
        // star receives 5 from small and 30 from big; big's 3 × 30 = 90 gift goes to small, not to
        // star.
        gift(small, star, "玫瑰", 1, 5, DAY);
        gift(big, star, "钻戒", 1, 30, DAY);
        gift(big, small, "钻戒", 3, 30, DAY);

        // The "uid" extra narrows the list to one receiver and ranks that receiver's givers
        // instead.
        controller = Robolectric.buildActivity(DatingCharmListActivity.class,
                new Intent().putExtra("uid", String.valueOf(star.uid))).setup();
        ViewPager pager = ((DatingCharmListActivity) controller.get()).findViewById(R.id.view_pager);
        // Only gifts to star count, so big leads with 30 and small follows with 5; the 90 that
        // small received does not appear.
        assertEquals("1 " + big.username + " 30魅力;2 " + small.username + " 5魅力;", rows(pager, 0, 2));
    }

    @Test
    public void datingGiftsReceivedAndSent() {
        Store.User me = server.signIn();
        Store.User other = server.newUser();
        gift(other, me, "玫瑰", 2, 5, DAY);
        // Age 0 stamps this gift with the current time.
        gift(me, other, "钻戒", 1, 30, 0);

        controller = Robolectric.buildActivity(DatingGiftActivity.class).setup();
        ViewPager pager = ((DatingGiftActivity) controller.get()).findViewById(R.id.view_pager);
        // Page 0 lists gifts the signed-in user received and page 1 gifts they sent; each row
        // shows a direction label, the gift name and its count.
        assertEquals("收到 玫瑰 ×2", giftRow(pager, 0));
        pager.setCurrentItem(1);
        assertEquals("送出 钻戒 ×1", giftRow(pager, 1));
    }

    /**
     * Like rows(), but waits for a single child row and returns its tv_gift text, so the page must
     * show exactly one gift.
     */
    private static String giftRow(ViewPager pager, int position) {
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        TestServer.waitFor(() -> page.getView() != null);
        RecyclerView list = page.getView().findViewById(R.id.rv_content);
        TestServer.waitFor(() -> list.getChildCount() == 1);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_gift)).getText().toString();
    }

    @Test
    public void popularityRankingShowsMyRankAndItsButtonCloses() {
        Store.User me = server.signIn();
        Store.User other = server.newUser();
        Store.User target = server.newUser();
        // target receives 30 from other and 5 from the signed-in user.
        gift(other, target, "钻戒", 1, 30, DAY);
        gift(me, target, "玫瑰", 1, 5, DAY);

        controller = Robolectric.buildActivity(DatingGiftPopularityActivity.class).setup();
        DatingGiftPopularityActivity activity = (DatingGiftPopularityActivity) controller.get();
        assertEquals("人气榜", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // This board ranks givers by what they sent: other's 30 before my 5.
        assertEquals("1 " + other.username + " 送出30;2 " + me.username + " 送出5;", rows(pager, 0, 2));
        TextView rank = activity.findViewById(R.id.tv_rank_bottom);
        // The bottom bar fills after loading, so the test waits for my rank, 2, before checking my
        // name beside it.
        TestServer.waitFor(() -> "2".contentEquals(rank.getText()));
        assertEquals(me.username, ((TextView) activity.findViewById(R.id.tv_name_bottom)).getText().toString());

        // For a signed-in user the bottom button closes the screen.
        activity.findViewById(R.id.bottom_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void popularityButtonSendsAGuestToSignIn() {
        // Without a signIn call the bottom bar shows rank 0, and the button opens LoginActivity
        // while this screen stays open.
        controller = Robolectric.buildActivity(DatingGiftPopularityActivity.class).setup();
        DatingGiftPopularityActivity activity = (DatingGiftPopularityActivity) controller.get();
        TextView rank = activity.findViewById(R.id.tv_rank_bottom);
        TestServer.waitFor(() -> "0".contentEquals(rank.getText()));
        activity.findViewById(R.id.bottom_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!activity.isFinishing());
    }
}
