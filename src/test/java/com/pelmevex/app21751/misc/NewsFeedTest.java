/*
 * Robolectric tests for the news tab of the main screen, fed by a stub server that issues access
 * tokens, serves feed pages, records display pings and answers detail links. Each test opens the
 * tab through openNewsTab and reads the fragment's infoItems, list and loading view. The token and
 * its expiry, in epoch seconds, sit in SharedPrefs, which one test seeds to decide whether a new
 * token is fetched. The after-hook points HostManager back at the stub server, since one test
 * moves it to an unreachable address, and destroys the activity.
 */
package com.pelmevex.app21751.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app21751.MainTabActivity;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.retrofit.HostManager;
import com.pelmevex.app21751.fragment.BaiduNewsInfoFlowFragment;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import prefs.SharedPrefs;
import stubserver.NewsFeedRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    private ActivityController<MainTabActivity> controller;

    @After
    public void closeScreen() {
        // The host is restored first so later tests reach the stub server even if this one failed
        // after changing it. closeScreen is also called mid-test, and the next openNewsTab then
        // replaces controller.
        HostManager.setHost(server.get().url());
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens the news tab of the main screen. */
    private BaiduNewsInfoFlowFragment openNewsTab() {
        controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        ViewGroup tabBar = controller.get().findViewById(R.id.main_tab_bar);
        TextView newsTab = null;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            if (((TextView) tabBar.getChildAt(i)).getText().toString().equals("资讯")) {
                newsTab = (TextView) tabBar.getChildAt(i);
            }
        }
        newsTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            // The fragment must be visible as well as of the right type to be returned.
            if (fragment instanceof BaiduNewsInfoFlowFragment && fragment.isVisible()) {
                return (BaiduNewsInfoFlowFragment) fragment;
            }
        }
        throw new AssertionError("no news tab");
    }

    private static int size(List<?> list) {
        return list.size();
    }

    private static List<Store.Hit> hits(String path) {
        return server.store().hits(path);
    }

    @Test
    public void theNewsTabPagesByTenPingsPromotedItemsAndRefreshes() throws Exception {
        // The server is a class rule shared by every test here, so request counts are taken as
        // offsets from what earlier tests left.
        int tokensBefore = size(hits("infoflow/access-token"));
        int pingsBefore = size(hits("infoflow/show-dc"));
        BaiduNewsInfoFlowFragment news = openNewsTab();
        RecyclerView list = news.pullRefreshRecycleView.getRecyclerView();
        TestServer.waitFor(() -> news.infoItems.size() == 10);
        assertEquals(tokensBefore + 1, size(hits("infoflow/access-token")));
        assertEquals("今日新闻 1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        // The first page is expected to send two display pings, for items n5 and n10. A TreeSet
        // sorts the ids so arrival order does not matter: as strings "n10" sorts before "n5".
        TestServer.waitFor(() -> size(hits("infoflow/show-dc")) == pingsBefore + 2);
        java.util.Set<String> pinged = new java.util.TreeSet<>();
        for (Store.Hit hit : hits("infoflow/show-dc").subList(pingsBefore, pingsBefore + 2)) {
            pinged.add(hit.params.get("id"));
        }
        assertEquals("[n10, n5]", pinged.toString());

        // Scrolling far down loads a second page of ten, with no new token request, so the first
        // page's token is reused.
        list.scrollBy(0, 100000);
        TestServer.waitFor(() -> news.infoItems.size() == 20);
        assertEquals("今日新闻 11", news.infoItems.get(10).title);
        assertEquals(tokensBefore + 1, size(hits("infoflow/access-token")));

        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking row 19, item n20, opens its detail link. After the click the list is expected
        // to reach 25 items.
        list.findViewHolderForAdapterPosition(19).itemView.performClick();
        TestServer.waitFor(() -> news.infoItems.size() == 25);
        Intent page = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(server.get().url() + "infoflow/detail?id=n20", page.getStringExtra("url"));

        // A new item n0 is added on the server and moved to the front of its list. The refresh
        // listener is read by reflection from SwipeRefreshLayout's private mListener field and
        // called directly. The refreshed list is expected to hold one page of 10 with the new item
        // first.
        NewsFeedRoutes.of(server.store()).addNews("刚发布的新闻", 0, false).id = "n0";
        NewsFeedRoutes.of(server.store()).news().add(0, NewsFeedRoutes.of(server.store()).news().remove(25));
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(news.pullRefreshRecycleView)).onRefresh();
        TestServer.waitFor(() -> "刚发布的新闻".equals(news.infoItems.get(0).title));
        assertEquals(10, news.infoItems.size());
    }

    @Test
    public void theCachedTokenServesUntilItExpiresAndARejectedOneShowsTheFailure() {
        String live = "live-token";
        // The token is registered with the server and stored with an expiry 600 seconds ahead.
        // Opening the tab must then make no token request and send this token as access_token on
        // the feed.
        NewsFeedRoutes.of(server.store()).tokens().put(live, System.currentTimeMillis() / 1000 + 600);
        SharedPrefs.getInstance().put("token", live);
        SharedPrefs.getInstance().put("expire", System.currentTimeMillis() / 1000 + 600);
        int tokensBefore = size(hits("infoflow/access-token"));
        BaiduNewsInfoFlowFragment news = openNewsTab();
        TestServer.waitFor(() -> news.infoItems.size() == 10);
        assertEquals(tokensBefore, size(hits("infoflow/access-token")));
        List<Store.Hit> feed = hits("infoflow/feed");
        assertEquals(live, feed.get(feed.size() - 1).params.get("access_token"));
        closeScreen();

        // An expiry one second in the past forces one new token request. The stored token changes,
        // is sent on the feed, and its new expiry, multiplied from seconds to milliseconds, lies
        // after now.
        SharedPrefs.getInstance().put("expire", System.currentTimeMillis() / 1000 - 1);
        BaiduNewsInfoFlowFragment again = openNewsTab();
        TestServer.waitFor(() -> again.infoItems.size() == 10);
        assertEquals(tokensBefore + 1, size(hits("infoflow/access-token")));
        String fresh = SharedPrefs.getInstance().get("token", "");
        assertTrue(!fresh.equals(live) && !fresh.isEmpty());
        feed = hits("infoflow/feed");
        assertEquals(fresh, feed.get(feed.size() - 1).params.get("access_token"));
        assertTrue(SharedPrefs.getInstance().get("expire", 0L) * 1000 > System.currentTimeMillis());
        closeScreen();

        // A token the server does not know is stored while the expiry from the step before is
        // still ahead, so it is sent without a refresh. The tab is expected to show its failure
        // state with no items.
        SharedPrefs.getInstance().put("token", "revoked-token");
        BaiduNewsInfoFlowFragment rejected = openNewsTab();
        TestServer.waitFor(() -> rejected.loadingView.isFailedShowing());
        assertTrue(rejected.infoItems.isEmpty());
    }

    @Test
    public void aFailedFirstPageShowsTheFailureAndRetries() {
        // Local port 9 makes the first load fail. After the host is restored, tapping the loading
        // view retries, and the first page of 10 loads and hides the loading view.
        HostManager.setHost("http://127.0.0.1:9/");
        BaiduNewsInfoFlowFragment news = openNewsTab();
        TestServer.waitFor(() -> news.loadingView.isFailedShowing());
        HostManager.setHost(server.get().url());
        news.loadingView.performClick();
        TestServer.waitFor(() -> news.infoItems.size() == 10);
        assertTrue(!news.loadingView.isShowing());
    }
}
