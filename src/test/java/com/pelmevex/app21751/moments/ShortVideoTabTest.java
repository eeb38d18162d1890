/*
 * Opens the main tab screen, switches to its third tab and checks the short-video fragment found
 * there: its recommended and following pages, the red dot on the following page, and the publish
 * entry in its top bar. Videos and follow links are seeded in the shared stub server's store
 * through VideoFeedTest's helper. close() destroys the screen and signs out so the next test
 * starts signed out.
 */
package com.pelmevex.app21751.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pelmevex.app21751.MainTabActivity;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.fragment.ShortVideoFragment;
import com.pelmevex.app21751.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import lib.common.account.session.UserSession;
import stubserver.ProfileRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoTabTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    private ActivityController<MainTabActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
        if (UserSession.getInstance().isLogin()) {
            UserSession.getInstance().logout(new lib.base.core.callback.JsonCallback<com.pelmevex.app21751.entity.BaseResultEntity>() {
            });
        }
    }

    /**
     * Clicks the third child of the bottom tab bar and looks the fragment up by the tag "tab2";
     * both depend on tab order.
     */
    private ShortVideoFragment openTab() {
        controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.main_tab_bar)).getChildAt(2).performClick();
        return (ShortVideoFragment) activity.getSupportFragmentManager().findFragmentByTag("tab2");
    }

    private static NewDetailVideoFragment page(ShortVideoFragment tab, int position) {
        return (NewDetailVideoFragment) tab.pagerAdapter.getItem(position);
    }

    @Test
    public void recommendedAndFollowingPagesWithTheRedDotUntilFollowingIsOpened() {
        Store.User followed = server.newUser();
        // The followed author's video is added first and the stranger's second, so the newer
        // stranger video leads the recommended list.
        VideoFeedTest.video(server.store(), followed, "from someone I follow");
        VideoFeedTest.video(server.store(), server.newUser(), "from a stranger");
        Store.User me = server.signIn();
        ProfileRoutes.follows(server.store(), me.uid).add(followed.uid);

        ShortVideoFragment tab = openTab();
        assertEquals("推荐", tab.pagerAdapter.getPageTitle(0));
        assertEquals("关注", tab.pagerAdapter.getPageTitle(1));
        NewDetailVideoFragment recommended = page(tab, 0);
        TestServer.waitFor(() -> recommended.adapter != null && recommended.adapter.getItemCount() >= 2);
        assertEquals("from a stranger", recommended.adapter.getItemAt(0).getContent());
        // A followed author with a video makes the red dot show while the recommended page is
        // current.
        TestServer.waitFor(() -> tab.redPointImage.getVisibility() == View.VISIBLE);

        // Switching to the following page hides the dot at once, and that page lists only the
        // followed author's video.
        tab.viewPager.setCurrentItem(1);
        assertEquals(View.GONE, tab.redPointImage.getVisibility());
        NewDetailVideoFragment following = page(tab, 1);
        TestServer.waitFor(() -> following.adapter != null && following.adapter.getItemCount() == 1);
        assertEquals("from someone I follow", following.adapter.getItemAt(0).getContent());

        tab.viewPager.setCurrentItem(0);
        // The hit count is taken before refreshing, so get(asked) is exactly the request the
        // refresh sent; its type is "0", and the dot stays hidden.
        int asked = server.store().hits("video/list").size();
        recommended.refresh();
        TestServer.waitFor(() -> server.store().hits("video/list").size() == asked + 1 && !recommended.loading);
        assertEquals("0", server.store().hits("video/list").get(asked).params.get("type"));
        assertEquals(View.GONE, tab.redPointImage.getVisibility());
    }

    @Test
    public void theTopBarOffersThePublishVideoEntrance() {
        ShortVideoFragment tab = openTab();
        FrameLayout bar = tab.mainTabBar;
        // The right-hand group is the bar's last child and holds a single clickable view, the
        // publish entrance.
        LinearLayout right = (LinearLayout) bar.getChildAt(bar.getChildCount() - 1);
        assertEquals(1, right.getChildCount());
        assertTrue(right.getChildAt(0).hasOnClickListeners());
        assertEquals(View.VISIBLE, tab.mainTabBar.getBackView().getVisibility());
    }
}
