/*
 * Robolectric tests of the Discover feed inside the main tab screen, served by a TestServer that
 * is shared by the whole class. Each test first calls openDiscover, which builds the activity and
 * waits until the feed adapter holds more than one item. The tests then use the Modules helpers to
 * lay the list out, pick rows by view type, read texts, take the next started intent and collect
 * "Statistics" log lines. Teardown uses the controller that openDiscover sets, so every test must
 * open the screen before anything else. Reloads are measured by counting the server's recorded
 * hits on the discover endpoint.
 */
package com.pelmevex.app21751.infoflow;

import static com.pelmevex.app21751.infoflow.Modules.reports;
import static com.pelmevex.app21751.infoflow.Modules.row;
import static com.pelmevex.app21751.infoflow.Modules.shownTypes;
import static com.pelmevex.app21751.infoflow.Modules.started;
import static com.pelmevex.app21751.infoflow.Modules.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MainTabActivity;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.WebviewActivity;
import com.pelmevex.app21751.base.module.ModuleDivider;
import com.pelmevex.app21751.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app21751.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {

    /**
     * A static class rule gives one server per class, so its store and hit log carry over from
     * test to test. Counts are therefore compared against a baseline taken inside each test.
     */
    @ClassRule
    public static final TestServer server = new TestServer();

    private ActivityController<MainTabActivity> controller;
    private MainTabActivity activity;
    private RecyclerView list;

    @After
    public void closeScreen() {
        controller.pause().stop().destroy();
    }

    private void openDiscover() {
        controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.recyclerView);
        // The footer that ends the list (type 9999) is itself an item, so a count above one means
        // feed rows have arrived.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
    }

    private int loads() {
        // The count is cumulative for the whole class run, not per test.
        return server.store().hits("module/discover").size();
    }

    @Test
    public void showsEachModuleOfTheFeedAsItsCard() {
        openDiscover();
        List<Integer> shown = shownTypes(list);
        // Each listed view type must appear at least once. Neither order nor repeats are checked.
        for (int type : new int[]{2101, 2102, 1034, 2105, 2106, 1027, 1028, 2202, 2041, 2042, 1009, 1010, 109, 111, 112, 113,
                114, 1007, 1008, 1221, 122, 201, 202, 203, 204, 205, 206, 207, 210, 211, 212, 213, 214, 215, 216, 217, 218, 219, 503}) {
            assertTrue("module " + type + " shown", shown.contains(type));
        }
        assertFalse("ads of the ad network stay off", shown.contains(501));
        // shownTypes lays the list out at full height first, so its last child is the list's last
        // row.
        assertEquals("the footer ends the list", 9999, (int) shown.get(shown.size() - 1));

        View grid = row(list, 2106);
        assertEquals("热门", text(grid, R.id.tv_title));
        RecyclerView cells = grid.findViewById(R.id.recyclerView);
        // A nested list is laid out separately. Until that happens, getChildAt on it returns no
        // cells.
        Modules.layout(cells);
        assertEquals("热门栏目标", text(cells.getChildAt(0), R.id.tv_title));
        assertEquals("导航1", text(((RecyclerView) row(list, 2101).findViewById(R.id.rv_normal)).getChildAt(0), R.id.tv_title));
        assertEquals("查看专题全部内容", text(row(list, 1008), R.id.tv_subject));

        RecyclerView videos = row(list, 219).findViewById(R.id.recyclerView);
        Modules.layout(videos);
        // INVISIBLE hides the first cell's "more" overlay while keeping its space. The third cell
        // shows it, and tapping that cell opens the videos page.
        assertEquals(View.INVISIBLE, videos.getChildAt(0).findViewById(R.id.rl_more).getVisibility());
        assertEquals(View.VISIBLE, videos.getChildAt(2).findViewById(R.id.rl_more).getVisibility());
        // This call drains any intent already queued, so the next started() returns the one caused
        // by the tap below.
        started(activity);
        videos.getChildAt(2).performClick();
        assertEquals("https://info.example/videos", started(activity).getStringExtra("url"));

        RecyclerView sale = row(list, 1034).findViewById(R.id.recyclerView);
        Modules.layout(sale);
        // The fourth cell's count is capped and shown as "99+".
        assertEquals("99+", text(sale.getChildAt(3), R.id.iv_type_number));
    }

    @Test
    @Config(qualifiers = "night")
    public void atNightTheLinesAndGapsBetweenModulesAreDark() {
        openDiscover();
        // The divider is the first item decoration on the list. Its colours are read under the
        // night qualifier set on this test.
        ModuleDivider divider = (ModuleDivider) list.getItemDecorationAt(0);
        assertEquals(0xFF2C2C2C, divider.lineColor);
        assertEquals(0xFF121212, divider.gapColor);
    }

    @Test
    public void anArticleRowOpensItsLinkAndTurnsRead() {
        openDiscover();
        View article = row(list, 112);
        TextView title = article.findViewById(R.id.tv_title);
        assertEquals("一张图的资讯", title.getText().toString());
        // The unread title uses colour 222222. After the click it must switch to 999999, and
        // exactly one "click" report must be logged.
        assertEquals(ContextCompat.getColor(activity, R.color.color_222222), title.getCurrentTextColor());
        started(activity);

        article.performClick();
        Intent web = started(activity);
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://info.example/article/2", web.getStringExtra("url"));
        assertEquals(ContextCompat.getColor(activity, R.color.color_999999), title.getCurrentTextColor());
        assertEquals(1, reports("click").size());
    }

    @Test
    public void aLinkThatNeedsLoginSendsASignedOutUserToSignIn() {
        openDiscover();
        RecyclerView cells = row(list, 2106).findViewById(R.id.recyclerView);
        Modules.layout(cells);
        started(activity);
        // The third grid cell's link needs a login, so while signed out the tap opens
        // LoginActivity instead of the link.
        cells.getChildAt(2).performClick();
        assertEquals(LoginActivity.class.getName(), started(activity).getComponent().getClassName());

        server.signIn();
        // This moves the main looper's clock on two seconds, so work posted after the sign-in runs
        // before the same cell is tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        cells.getChildAt(2).performClick();
        assertEquals("https://info.example/grid/3", started(activity).getStringExtra("url"));
    }

    @Test
    public void theTitleBarsMoreOpensTheModulesPage() {
        openDiscover();
        View top = row(list, 211).findViewById(R.id.top);
        assertEquals("达人", text(top, R.id.tv_title));
        assertEquals("更多", text(top, R.id.tv_right));
        started(activity);
        ((android.view.ViewGroup) top).getChildAt(0).performClick();
        assertEquals("https://info.example/masters", started(activity).getStringExtra("url"));

        View countDownTop = row(list, 1034).findViewById(R.id.top);
        // The countdown must read HH:MM:SS with hours 00 or 01, for example "01:59:07".
        assertTrue(text(countDownTop, R.id.count_down).matches("0[01]:[0-5]\\d:[0-5]\\d"));
    }

    @Test
    public void pullDoubleTapAndTabRetapReloadTheFeed() throws Exception {
        openDiscover();
        int before = loads();
        QFSwipeRefreshLayout swipe = activity.findViewById(R.id.swiperefreshlayout);
        swipe.setRefreshing(true);
        // setRefreshing(true) does not invoke the refresh listener. The listener is therefore read
        // from the private mListener field and called directly, as a pull gesture would.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // This waits for exactly one more load than the baseline and for the spinner to stop,
        // before the next trigger is counted.
        TestServer.waitFor(() -> loads() == before + 1 && !swipe.isRefreshing());

        MainTabBar bar = activity.findViewById(R.id.mainTabBar);
        // The double-tap target is the tab bar's child at index 2.
        View center = bar.getChildAt(2);
        long t = android.os.SystemClock.uptimeMillis();
        // Two taps 150 ms apart are sent, each a down followed by an up 50 ms later. Together they
        // form the double tap that reloads the feed.
        for (long at : new long[]{t, t + 150}) {
            center.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 10, 10, 0));
            center.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        // The looper clock is moved on one second so any delayed double-tap handling runs. waitFor
        // then polls for the second extra load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.waitFor(() -> loads() == before + 2 && !swipe.isRefreshing());

        ((android.view.ViewGroup) activity.findViewById(R.id.main_tab_bar)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Re-tapping the first tab must cause a third load. Afterwards the list must hold more
        // than 40 items.
        TestServer.waitFor(() -> loads() == before + 3);
        assertTrue(list.getAdapter().getItemCount() > 40);
    }

    @Test
    public void longPressExposureAndAdReportsGoToTheLog() {
        // The log is cleared before the screen opens, so reports counts only lines written in this
        // test.
        ShadowLog.clear();
        openDiscover();
        View head = row(list, 1007);
        head.performLongClick();
        // The long press on the type-1007 row must log exactly this line: its adapter position,
        // module 115, item 7 and a null direct link.
        assertEquals(Arrays.asList("long_click position=" + list.getChildAdapterPosition(head) + " module=115 item=7 direct=null"),
                reports("long_click"));
        assertTrue(reports("exposure").size() >= 3);

        // Opening the feed must log exactly two ad exposures.
        assertEquals(2, reports("ad_exposure").size());

        androidx.viewpager.widget.ViewPager pager = row(list, 1009).findViewById(R.id.viewpager);
        android.view.ViewGroup page = (android.view.ViewGroup) pager.getChildAt(0);
        started(activity);
        // Tapping the first child of the ad pager's first page must open an ad URL, and log one
        // traffic report and one ad click report.
        page.getChildAt(0).performClick();
        assertTrue(started(activity).getStringExtra("url").startsWith("https://info.example/ad/"));
        assertEquals(1, reports("ad_traffic").size());
        assertEquals(1, reports("ad_click").size());
    }
}
