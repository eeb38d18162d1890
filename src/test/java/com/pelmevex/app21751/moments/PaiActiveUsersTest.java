/*
 * Tests the subscribe screen's two active-user rankings, a 24-hour one and a total one, against
 * the stub server. Each test seeds users and moments in the shared store and hosts a fresh
 * PaiSubscribeFragment in a bare activity. It then polls with TestServer.waitFor until the
 * asynchronous loads land. The first test checks which authors each ranking lists and that
 * following from one ranking relabels the other. The second test swaps the route for a failing one
 * and checks the retry footer. Activities come from PaiFriendNewListTest.host(), so that class's
 * static host list is torn down after each test here.
 */
package com.pelmevex.app21751.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.fragment.pai.PaiSubscribeFragment;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.PaiRoutes;
import stubserver.ProfileRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PaiActiveUsersTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * Returns the adapter position whose tv_name equals the username, or -1. The loop stops one
     * short of getItemCount(), so the last item is never read as a user row; with 3 items only
     * positions 0 and 1 are checked. rowText lays the list out first, so a holder exists for each
     * checked position.
     */
    static int rowOf(RecyclerView list, String username) {
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            if (username.equals(PaiRankingTest.rowText(list, i, R.id.tv_name))) {
                return i;
            }
        }
        return -1;
    }

    @org.junit.After
    public void closeHosts() {
        // Hosts are built through PaiFriendNewListTest.host() into its static list, so a throwaway
        // instance is enough to destroy them and clear the list.
        new PaiFriendNewListTest().closeHosts();
    }

    @Test
    public void followingFromOneRankingUpdatesBoth() {
        Store.User old = server.newUser();
        Store.User fresh = server.newUser();
        PaiRoutes.Moment longAgo = PaiRoutes.addMoment(server.store(), old, 0, "last week");
        longAgo.time -= 7 * 24 * 3600;
        PaiRoutes.addMoment(server.store(), fresh, 0, "today");
        // Signs in only after seeding, so the signed-in user has posted no moment.
        Store.User me = server.signIn();

        AppCompatActivity host = PaiFriendNewListTest.host();
        PaiSubscribeFragment fragment = new PaiSubscribeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The inner 24-hour fragment's adapter is created asynchronously, so its recyclerView is
        // read only after the adapter exists.
        TestServer.waitFor(() -> fragment.fragment24h.adapter != null);
        RecyclerView day = fragment.fragment24h.recyclerView;
        // More than one item is needed because the last item is not a user row.
        TestServer.waitFor(() -> day.getAdapter().getItemCount() > 1);
        assertTrue(rowOf(day, fresh.username) >= 0);
        assertEquals(-1, rowOf(day, old.username));

        fragment.subscribe_tabLayout.getTabAt(1).select();
        // The total fragment may still be null right after the tab switch, so the condition checks
        // it before touching its adapter. More than 2 items means at least the two seeded authors
        // plus the trailing item.
        TestServer.waitFor(() -> fragment.fragmentTotal != null && fragment.fragmentTotal.adapter != null
                && fragment.fragmentTotal.adapter.getItemCount() > 2);
        RecyclerView total = fragment.fragmentTotal.recyclerView;
        assertTrue(rowOf(total, old.username) >= 0);

        int row = rowOf(total, fresh.username);
        TextView follow = total.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // The row position is looked up again inside the condition, because the follow may rebind
        // or move rows. The condition needs both the store's follow list and the on-screen label,
        // so neither side is checked stale.
        TestServer.waitFor(() -> ProfileRoutes.follows(server.store(), me.uid).contains(fresh.uid)
                && "已关注".equals(PaiRankingTest.rowText(total, rowOf(total, fresh.username), R.id.tv_follow)));
        // Checked without waiting: the follow made in the total ranking must already show on the
        // same author's row in the 24-hour ranking.
        assertEquals("已关注", PaiRankingTest.rowText(day, rowOf(day, fresh.username), R.id.tv_follow));

        int mine = rowOf(total, me.username);
        // The signed-in user posted no moment, so the total ranking must not list them.
        assertEquals(-1, mine);
    }

    @Test
    public void aFailedPageShowsTheRetryFooter() {
        AppCompatActivity host = PaiFriendNewListTest.host();
        PaiSubscribeFragment fragment = new PaiSubscribeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestServer.waitFor(() -> fragment.fragment24h.adapter != null);
        RecyclerView day = fragment.fragment24h.recyclerView;
        // A page value of 2 means the first page has arrived and the counter has advanced, so the
        // next loadData asks for page 2.
        TestServer.waitFor(() -> fragment.fragment24h.page == 2);
        // From here every pai/active-users request fails with a 500 ApiError.
        server.get().route("pai/active-users", req -> {
            throw new stubserver.ApiError(500, "busy");
        });
        fragment.fragment24h.loadData();
        // Two or more hits proves the failing request was made after the first page. The last
        // adapter row is the footer, whose tv_footer_again view must become visible.
        TestServer.waitFor(() -> server.store().hits("pai/active-users").size() >= 2
                && PaiRankingTest.row(day, day.getAdapter().getItemCount() - 1)
                        .findViewById(R.id.tv_footer_again).getVisibility() == View.VISIBLE);
    }
}
