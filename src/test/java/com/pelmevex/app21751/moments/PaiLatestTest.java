/*
 * Tests the latest-moments fragment: paging by the last id until the server runs out, then video
 * autoplay governed by the wifi_video preference. The fragment is hosted through
 * PaiFriendNewListTest.show(), and closeHosts() destroys it after each test. scrollToEnd triggers
 * load-more, and each test waits on the adapter's data or on pai/latest hits.
 */
package com.pelmevex.app21751.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.video.VideoPlayView;
import com.pelmevex.app21751.fragment.pai.PaiLastedDynamicFragment;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import player.PlayerManager;
import prefs.SharedPrefs;
import stubserver.PaiRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PaiLatestTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    @After
    public void closeHosts() {
        new PaiFriendNewListTest().closeHosts();
    }

    private static void scrollToEnd(RecyclerView list) {
        // The first layout sizes the list so the scroll has a target.
        Views.layout(list, 1920);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The second layout applies the scroll, which binds the last row and triggers load-more.
        Views.layout(list, 1920);
    }

    @Test
    public void pagesAfterTheLastMomentUntilAllAreLoaded() {
        Store.User author = server.newUser();
        // Guarantees at least PAGE_SIZE + 3 moments, so the second page is partial and a third
        // request returns nothing.
        while (PaiRoutes.moments(server.store()).size() < PaiRoutes.PAGE_SIZE + 3) {
            PaiRoutes.addMoment(server.store(), author, 0, "moment " + PaiRoutes.moments(server.store()).size());
        }
        int total = PaiRoutes.moments(server.store()).size();
        int before = server.store().hits("pai/latest").size();
        PaiLastedDynamicFragment fragment = new PaiLastedDynamicFragment();
        RecyclerView list = PaiFriendNewListTest.show(fragment);
        TestServer.waitFor(() -> fragment.adapter.getData().size() == PaiRoutes.PAGE_SIZE);
        // The newest moment is first, and its text carries the highest index used when the moments
        // were seeded.
        assertEquals("moment " + (total - 1), fragment.adapter.getData().get(0).getData().getContent());

        scrollToEnd(list);
        TestServer.waitFor(() -> fragment.adapter.getData().size() == total);
        // The second request, at index before + 1, must carry last_id = total - PAGE_SIZE + 1 and
        // page=2. For example, with PAGE_SIZE 20 and total 23, last_id is "4".
        assertEquals(String.valueOf(total - PaiRoutes.PAGE_SIZE + 1), server.store().hits("pai/latest").get(before + 1).params.get("last_id"));
        assertEquals("2", server.store().hits("pai/latest").get(before + 1).params.get("page"));

        scrollToEnd(list);
        // The third scroll sends the third request, which finds nothing more.
        TestServer.waitFor(() -> server.store().hits("pai/latest").size() == before + 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        scrollToEnd(list);
        // The load-all footer sits right after the last moment at position total, making total + 1
        // items.
        assertEquals("已全部加载", PaiRankingTest.rowText(list, total, R.id.tv_footer_load_all));
        assertEquals(total + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void aVideoMomentPlaysByItselfOnlyWhileAutoPlayIsOn() {
        // Starts with autoplay off, so the video cell must not own the player's render view.
        SharedPrefs.getInstance().putBoolean("wifi_video", false);
        PaiRoutes.Moment video = PaiRoutes.addMoment(server.store(), server.newUser(), 0, "a clip");
        // Setting a video URL gives this moment item type 1, which renders as a VideoPlayView.
        video.videoUrl = "http://127.0.0.1/clip.mp4";
        PaiLastedDynamicFragment fragment = new PaiLastedDynamicFragment();
        RecyclerView list = PaiFriendNewListTest.show(fragment);
        TestServer.waitFor(() -> !fragment.adapter.getData().isEmpty());
        assertEquals(1, fragment.adapter.getData().get(0).getItemType());
        VideoPlayView cell = (VideoPlayView) PaiRankingTest.row(list, 0);
        // Pausing first makes the assertion below reflect only whether the cell has taken the
        // render view.
        PlayerManager.INSTANCE.pause();
        assertFalse(PlayerManager.INSTANCE.getRenderView() == cell.renderView);

        org.robolectric.android.controller.ActivityController<com.pelmevex.app21751.activity.Setting.SettingVideoActivity> settings =
                org.robolectric.Robolectric.buildActivity(com.pelmevex.app21751.activity.Setting.SettingVideoActivity.class).setup();
        // Clicking the settings switch must turn wifi_video on.
        settings.get().btn_video.performClick();
        settings.pause().stop().destroy();
        assertTrue(SharedPrefs.getInstance().getBoolean("wifi_video", false));
        // The row is fetched again, since the list may have rebound it after the preference
        // changed.
        cell = (VideoPlayView) PaiRankingTest.row(list, 0);
        // Lets the queued autoplay work run. The cell must then own the render view and be
        // playing, with its cover hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PlayerManager.INSTANCE.getRenderView() == cell.renderView);
        assertTrue(PlayerManager.INSTANCE.isPlaying());
        assertEquals(View.INVISIBLE, cell.coverView.getVisibility());
        scrollToEnd(list);
        // Scrolling away must still reach the footer view as the last item while playback runs.
        TestServer.waitFor(() -> list.getAdapter().getItemViewType(list.getAdapter().getItemCount() - 1)
                == com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter.FOOTER_VIEW);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
