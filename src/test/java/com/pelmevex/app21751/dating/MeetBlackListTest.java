/*
 * Robolectric tests for the dating blacklist screen against a shared TestServer. open() fills the
 * signed-in user's blacklist in the store with newly created users before the activity starts. The
 * tests then follow the list's paging, its load-more footer and the removal of users, checking
 * both the rows shown and the store's list.
 */
package com.pelmevex.app21751.dating;

import com.pelmevex.app21751.testing.TapGates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.MeetBlackListActivity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.DatingRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MeetBlackListTest {
    @Rule
    public final TapGates tapGates = new TapGates();

    @ClassRule
    public static final TestServer server = new TestServer();
    private ActivityController<MeetBlackListActivity> controller;

    @After
    public void close() throws Exception {
        // No null check here: each test calls open(), which sets controller.
        controller.pause().stop().destroy();
    }

    private MeetBlackListActivity open(Store.User me, int blocked) {
        // The store's list for this uid is added to in place, so the screen loads exactly the
        // users added here.
        List<Integer> list = DatingRoutes.blacklist(server.store(), me.uid);
        for (int i = 0; i < blocked; i++) {
            list.add(server.newUser().uid);
        }
        controller = Robolectric.buildActivity(MeetBlackListActivity.class).setup();
        return controller.get();
    }

    @Test
    public void blacklistPagesAndRemovesAUser() {
        Store.User me = server.signIn();
        MeetBlackListActivity activity = open(me, 12);
        // The test treats this as the live store list: its contents are checked after the removal
        // tap.
        List<Integer> blocked = DatingRoutes.blacklist(server.store(), me.uid);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // With 12 blocked users the first page holds 10 users plus a footer row at index 10, 11
        // items in all.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 11 && list.findViewHolderForAdapterPosition(0) != null);
        // Row 0 shows the first uid added, so the screen keeps the blacklist's order.
        assertEquals(server.store().users.get(blocked.get(0)).username, Views.rowText(list, 0, R.id.tv_name));
        assertTrue(!activity.loadingView.isShowing());

        list.scrollToPosition(10);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(10) != null);
        View more = list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.tv_footer_loadmore);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // Loading the second page brings all 12 users plus the footer, 13 items, and the footer
        // switches to its no-more view.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(12);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(12) != null
                && list.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.tv_footer_nomore).getVisibility() == View.VISIBLE);

        list.scrollToPosition(0);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The uid is read before the tap because removal shifts the list.
        int first = blocked.get(0);
        DatingTests.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remove));
        // Removal drops one row, 13 to 12, and deletes the uid from the store's list, leaving 11.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(!blocked.contains(first));
        assertEquals(11, blocked.size());
    }

    @Test
    public void removingTheLastUserShowsTheEmptyList() {
        Store.User me = server.signIn();
        MeetBlackListActivity activity = open(me, 1);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        DatingTests.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remove));
        // Once the last user goes, the loading view switches to its empty state and the adapter
        // holds no items, not even a footer.
        TestServer.waitFor(() -> activity.loadingView.isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(DatingRoutes.blacklist(server.store(), me.uid).isEmpty());
    }

    @Test
    public void anEmptyBlacklistShowsTheEmptyView() {
        MeetBlackListActivity activity = open(server.signIn(), 0);
        // With nothing blocked, the first load ends on the empty view.
        TestServer.waitFor(() -> activity.loadingView.isEmpty());
    }
}
