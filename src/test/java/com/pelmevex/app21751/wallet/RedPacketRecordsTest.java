/*
 * Checks RedPacketListActivity's two pages against the stub server. The cash page lists shared
 * packets with a summary header and a sort toggle. The activity page lists envelopes with their
 * state or award. Records are seeded into the signed-in user's wallet before the activity starts,
 * and the tests then wait on adapter counts and on the store's request log.
 */
package com.pelmevex.app21751.wallet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.RedPacketListActivity;
import com.pelmevex.app21751.forum.ForumListsTest;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;
import stubserver.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class RedPacketRecordsTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * Pairs consecutive arguments as key and value in order; an odd count fails on the last key,
     * because i + 1 runs past the end.
     */
    private static Map<String, Object> record(String... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * Lays the list out first so the row at that position has a view holder.
     */
    private static String row(RecyclerView list, int position, int id) {
        Views.layout(list, 1920);
        return Views.rowText(list, position, id);
    }

    @Test
    public void redPacketRecordsShowCashPacketsSortedEitherWayAndActivityPacketsWithTheirState() {
        Store.User me = server.signIn();
        WalletRoutes.Wallet wallet = WalletRoutes.wallet(server.store(), me.uid);
        wallet.packets.add(record("title", "小王的红包", "money", "1.80", "time", "2026-12-02 09:00"));
        wallet.packets.add(record("title", "小李的红包", "money", "7.00", "time", "2026-12-01 09:00"));
        Map<String, Object> expired = record("packetName", "双十二红包");
        expired.put("status", 7);
        wallet.envelopes.add(expired);
        Map<String, Object> won = record("packetName", "新年红包", "award_name", "8.88", "award_name_unit", "元");
        won.put("status", 1);
        wallet.envelopes.add(won);

        // A type extra of 1 opens on page index 1, the cash page.
        RedPacketListActivity activity = Robolectric.buildActivity(RedPacketListActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        assertEquals(1, activity.vpContent.getCurrentItem());
        assertEquals("现金红包", activity.vpContent.getAdapter().getPageTitle(1));
        RecyclerView shared = activity.pagerAdapter.shareFragment.recyclerView;
        // Four rows for the two seeded packets, with the summary header first.
        TestServer.waitFor(() -> shared.getAdapter().getItemCount() == 4);
        // The header sums the packets: 1.80 plus 7.00 is 8.80, over 2 packets.
        assertEquals("共收到2个红包，合计8.80元", row(shared, 0, R.id.tv_record_title));
        assertEquals("小王的红包", row(shared, 1, R.id.tv_record_title));

        // Tapping the header's sort label sends a new request. The latest share-list request must
        // carry sort 2, after which the 7.00 packet comes before the 1.80 one.
        shared.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_record_num).performClick();
        TestServer.waitFor(() -> "2".equals(last(server.store().hits("redpacket/share-list")).params.get("sort")));
        TestServer.waitFor(() -> "小李的红包".equals(row(shared, 1, R.id.tv_record_title)));
        assertEquals("按金额", row(shared, 0, R.id.tv_record_num));

        activity.vpContent.setCurrentItem(0);
        RecyclerView activities = activity.pagerAdapter.activitiesFragment.getView().findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> activities.getAdapter().getItemCount() == 2);
        // Status 7 shows a state label in the time view and an empty amount. Status 1 shows the
        // award joined with its unit, 8.88 followed by its unit.
        assertEquals("已过期", row(activities, 0, R.id.tv_record_time));
        assertEquals("", row(activities, 0, R.id.tv_record_num));
        assertEquals("8.88元", row(activities, 1, R.id.tv_record_num));
        // The loading view is hidden once the list has loaded.
        assertEquals(View.GONE, activity.pagerAdapter.activitiesFragment.loadingView.getVisibility());
    }

    @Test
    public void activityPacketsLoadTheNextPageAtTheListsEnd() {
        Store.User me = server.signIn();
        // Twelve envelopes against a first page of ten, so scrolling to the end must fetch the
        // last two.
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> won = record("packetName", "红包" + i, "award_name", "1.00", "award_name_unit", "元");
            won.put("status", 1);
            WalletRoutes.wallet(server.store(), me.uid).envelopes.add(won);
        }
        RedPacketListActivity activity = Robolectric.buildActivity(RedPacketListActivity.class).setup().get();
        RecyclerView activities = activity.pagerAdapter.activitiesFragment.getView().findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> activities.getAdapter().getItemCount() == 10);
        ForumListsTest.scrollToEnd(activities);
        TestServer.waitFor(() -> activities.getAdapter().getItemCount() == 12);
    }

    /**
     * Returns the final element; the list must not be empty.
     */
    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }
}
