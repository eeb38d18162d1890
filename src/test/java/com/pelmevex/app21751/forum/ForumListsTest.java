/*
 * Robolectric tests for forum thread lists, run against a shared TestServer. They cover the
 * 48-hour hot list, sorted by reads and paged at the end, and its retry after the host could not
 * be reached. They also cover the community page opened from an app link, together with which link
 * paths resolve to a screen. addThreads seeds threads with rising hit counts, scrollToEnd triggers
 * load-more, and paging is checked through the request hits the store records.
 */
package com.pelmevex.app21751.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.ForumCustomActivity;
import com.pelmevex.app21751.activity.Forum.ForumPlateActivity;
import com.pelmevex.app21751.activity.Forum.Forum_48HotActivity;
import com.pelmevex.app21751.activity.HomeSpecialTopicActivity;
import com.pelmevex.app21751.activity.My.myFriends.MyFriendActivity;
import com.pelmevex.app21751.base.retrofit.HostManager;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import lib.base.core.util.CommonUtils;

import stubserver.ForumRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ForumListsTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    /** Threads by a new user in the seeded board 2, the i-th read i times. */
    static void addThreads(String prefix, int count) {
        // Hits are set on each thread after it is added, so thread i has i reads and the last one
        // added is the most read.
        Store.User author = server.newUser();
        for (int i = 1; i <= count; i++) {
            ForumRoutes.of(server.store()).addThread(2, author.uid, prefix + i, "text " + i).hits = i;
        }
    }

    /** Scrolls to the end of the list, as a finger would, so its load-more listener runs. */
    public static void scrollToEnd(RecyclerView list) {
        // The 3-second idle lets the animated scroll finish on the paused main looper before the
        // test checks the row count.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void hotThreadsListMostReadFirstAndPageAtTheEnd() {
        // Fourteen threads with 1 to 14 hits put "hot 14" at the top of the list.
        addThreads("hot ", 14);
        Forum_48HotActivity activity = Robolectric.buildActivity(Forum_48HotActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 10);
        assertEquals("hot 14", Views.rowText(list, 0, R.id.tv_title));

        scrollToEnd(list);
        // The next page raises the list to 17 rows, and the second recorded hot-list request asked
        // for page 2.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 17);
        assertEquals("2", server.store().hits("forum/hot-list").get(1).params.get("page"));
    }

    @Test
    public void hotThreadsRetryAfterTheServerCouldNotBeReached() {
        // The real host is saved so it can be put back; with port 1 on loopback the first load
        // fails, and the loading view shows its failed state.
        String host = HostManager.HOST;
        HostManager.setHost("http://127.0.0.1:1/");
        Forum_48HotActivity activity = Robolectric.buildActivity(Forum_48HotActivity.class).setup().get();
        TestServer.waitFor(() -> activity.loadingView.isFailedShowing());

        // The host is restored before the tap, so the retry that tapping the failed view starts
        // reaches the test server.
        HostManager.setHost(host);
        activity.loadingView.performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> !activity.loadingView.isShowing() && list.getAdapter().getItemCount() > 1);
    }

    @Test
    public void communityPageFromALinkListsLatestThreadsOfAllBoards() {
        addThreads("new ", 12);
        Application app = RuntimeEnvironment.getApplication();
        // The forumname value is Uri-encoded, and the started intent must resolve to
        // ForumCustomActivity, which shows the decoded name as its title.
        CommonUtils.openDirect(app, "app21751://forumcustom?forumname=" + Uri.encode("同城"), false);
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(ForumCustomActivity.class.getName(), link.resolveActivity(app.getPackageManager()).getClassName());
        // the other screens that read a link's Uri are reached as well; one that reads none is not
        String[] others = {"homespecialtopic?sid=1", "myfriend?type=1", "forumplate?fid=2", "homehot"};
        // A null entry marks a path that should start nothing, so getNextStartedActivity is
        // expected to return null for it.
        Class<?>[] screens = {HomeSpecialTopicActivity.class, MyFriendActivity.class, ForumPlateActivity.class, null};
        // Each path is opened in turn, and the intent it starts is resolved through the package
        // manager to compare the target class.
        for (int i = 0; i < others.length; i++) {
            CommonUtils.openDirect(app, "app21751://" + others[i], false);
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i] == null ? null : screens[i].getName(),
                    opened == null ? null : opened.resolveActivity(app.getPackageManager()).getClassName());
        }
        ForumCustomActivity activity = Robolectric.buildActivity(ForumCustomActivity.class, link).setup().get();
        assertEquals("同城", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_content);
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        assertEquals("new 12", Views.rowText(list, 0, R.id.tv_title));
        // The first page is requested with order dateline and page 1; the checks below expect page
        // 2 after scrolling, and some request with order lastpost.
        assertTrue(server.store().hits("forum/plate-list").stream()
                .anyMatch(h -> "dateline".equals(h.params.get("order")) && "1".equals(h.params.get("page"))));
        // The row count is taken before scrolling so the wait can detect rows added by the next
        // page.
        int rows = list.getAdapter().getItemCount();
        scrollToEnd(list);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > rows);
        assertTrue(server.store().hits("forum/plate-list").stream()
                .anyMatch(h -> "dateline".equals(h.params.get("order")) && "2".equals(h.params.get("page"))));
        assertTrue(server.store().hits("forum/plate-list").stream().anyMatch(h -> "lastpost".equals(h.params.get("order"))));
    }
}
