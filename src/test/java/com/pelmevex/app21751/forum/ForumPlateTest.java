/*
 * Robolectric tests of the board screen, each driving ForumPlateActivity against one stub server
 * that the TestServer rule starts for the whole class. Tests seed or change server data through
 * Store and ForumRoutes and open the screen with open. They then poll with TestServer.waitFor
 * until the asynchronous load has reached the views before asserting. Besides what the screen
 * shows, several checks read the stub's record of requests or its stored data to confirm what the
 * app sent.
 */
package com.pelmevex.app21751.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.ForumPlateActivity;
import com.pelmevex.app21751.activity.Forum.SystemPostActivity;
import com.pelmevex.app21751.activity.My.PersonHomeActivity;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.base.retrofit.HostManager;
import com.pelmevex.app21751.fragment.person.BlendFragment;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.ForumRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ForumPlateTest {
    /**
     * A static class rule, so a single TestServer instance serves every test in this class.
     */
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * setup() takes the activity through create, start and resume with the fid extra. Idling the
     * main looper then runs whatever those callbacks posted. Network replies may still arrive
     * later, which is why tests keep waiting.
     */
    static ForumPlateActivity open(String fid) {
        ForumPlateActivity activity = Robolectric.buildActivity(ForumPlateActivity.class,
                new Intent().putExtra("fid", fid)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void boardThreadsPinnedFirstThenPagedAndFilteredByType() {
        Store.User author = server.newUser();
        // Odd i gets typeid 2 and even i gets typeid 1 (i=1 gives 1%2+1 = 2, i=2 gives 0+1 = 1),
        // so eleven of the 22 new threads fall in each type.
        for (int i = 1; i <= 22; i++) {
            ForumRoutes.of(server.store()).addThread(2, author.uid, "帖子" + i, "正文").typeid = i % 2 + 1;
        }
        ForumPlateActivity activity = open("2");
        // The board name appearing in the header shows the board's own info has loaded.
        TestServer.waitFor(() -> "本地生活".contentEquals(((TextView) activity.findViewById(R.id.tv_forum_name)).getText()));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 22);
        assertEquals("欢迎来到本地生活", Views.rowText(list, 0, R.id.tv_title));
        // Row 0 is the pinned thread, marked by its visible tv_top view; row 1 is the newest
        // ordinary thread, the last one added.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_top).getVisibility());
        assertEquals("帖子22", Views.rowText(list, 1, R.id.tv_title));

        // Reaching the end of the list requests the next page, which grows the list from 22 to 25
        // items.
        ForumListsTest.scrollToEnd(list);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 25);

        activity.findViewById(R.id.imv_filter).performClick();
        RecyclerView types = activity.findViewById(R.id.rv_content);
        assertEquals(View.VISIBLE, types.getVisibility());
        // The one-second advance runs delayed work posted by the filter click before a type row is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 13);
        // Takes the most recent thread-list request the stub recorded and checks it carried the
        // chosen type as its typeid parameter.
        assertEquals("2", server.store().hits("forum/thread-list").get(server.store().hits("forum/thread-list").size() - 1).params.get("typeid"));
    }

    @Test
    public void anOnlyMeThreadIsShownToItsAuthorOnly() {
        Store.User author = server.signIn();
        ForumRoutes.of(server.store()).addThread(3, author.uid, "大家都能看", "正文");
        // showRange is changed on the stored thread after addThread returns it; "1" is the value
        // this test expects to hide the thread from everyone but its author.
        ForumRoutes.Thread hidden = ForumRoutes.of(server.store()).addThread(3, author.uid, "只给自己看", "正文");
        hidden.showRange = "1";
        RecyclerView mine = open("3").findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> mine.getAdapter().getItemCount() > 1);
        // The author sees the restricted thread, the newer of the two, at the top.
        assertEquals("只给自己看", Views.rowText(mine, 0, R.id.tv_title));

        // Signs in as another user, so the same board must now leave that thread out.
        server.signIn();
        RecyclerView theirs = open("3").findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> theirs.getAdapter().getItemCount() > 1);
        assertEquals("大家都能看", Views.rowText(theirs, 0, R.id.tv_title));
        // Opening the restricted thread directly by tid must end on the failure view for this
        // user.
        SystemPostActivity post = Robolectric.buildActivity(SystemPostActivity.class, new Intent().putExtra("tid", "" + hidden.tid)).setup().get();
        TestServer.waitFor(post.loadingView::isFailedShowing);
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent().putExtra(PersonHomeActivity.USER_ID, "" + author.uid)).setup().get();
        TestServer.waitFor(() -> !home.loadingView.isShowing());
        RecyclerView feed = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BlendFragment).findFirst().get().getView().findViewById(R.id.rv_content);
        TestServer.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1);
        // Lays the feed out with a 1920 height before checking which titles it shows.
        Views.layout(feed, 1920);
        assertTrue(Views.shows(feed, "大家都能看"));
        assertFalse(Views.shows(feed, "只给自己看"));
    }

    @Test
    public void boardListRetriesAfterTheServerCouldNotBeReachedAndRefreshesByPulling() throws Exception {
        // Keeps the real host so it can be put back once the failure has been seen.
        String host = HostManager.HOST;
        // Nothing listens on port 1 of the loopback address, so the first board request fails.
        HostManager.setHost("http://127.0.0.1:1/");
        ForumPlateActivity activity = open("2");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list sits two levels inside a container whose second child is the LoadingView used
        // for the failed state.
        View listLoading = (View) ((View) list.getParent()).getParent();
        com.pelmevex.app21751.wedgit.LoadingView failed = (com.pelmevex.app21751.wedgit.LoadingView)
                ((android.view.ViewGroup) listLoading).getChildAt(1);
        TestServer.waitFor(failed::isFailedShowing);

        HostManager.setHost(host);
        // With the host restored, clicking the failure view retries the load.
        failed.performClick();
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 1);

        // Counts thread-list requests so far, so the refresh must add exactly one.
        int before = server.store().hits("forum/thread-list").size();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swiperefreshlayout);
        refresh.setRefreshing(true);
        // SwipeRefreshLayout keeps its refresh listener in the private mListener field, so
        // reflection fetches it and calls onRefresh as a pull gesture would. setRefreshing(true)
        // first puts the spinner in the state a real pull leaves it in.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The screen clears the refreshing flag once the reload finishes.
        TestServer.waitFor(() -> !refresh.isRefreshing());
        assertEquals(before + 1, server.store().hits("forum/thread-list").size());
    }

    @Test
    public void favouriteAndPublishNeedASignedInUser() {
        ForumPlateActivity activity = open("2");
        TestServer.waitFor(() -> !activity.findViewById(R.id.tv_forum_name).toString().isEmpty()
                && "本地生活".contentEquals(((TextView) activity.findViewById(R.id.tv_forum_name)).getText()));
        // Signed out, the favourite button starts the login screen.
        activity.findViewById(R.id.imv_collect).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Store.User me = server.signIn();
        activity.findViewById(R.id.imv_collect).performClick();
        // The icon's selected state is set once the server has accepted the favourite.
        TestServer.waitFor(() -> activity.findViewById(R.id.imv_collect).isSelected());
        // The store keeps favourites as a map from user id to a set of board ids.
        assertTrue(server.store().<Integer, java.util.Set<Integer>>map("forum.favorites").get(me.uid).contains(2));

        // Signed in, the publish button opens the new-thread editor.
        activity.findViewById(R.id.iv_publish).performClick();
        assertEquals(com.pelmevex.app21751.newforum.activity.NewForumPublishActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
