/*
 * Robolectric tests for the column tab of the main screen, whose content is set on the stub server
 * before the screen opens: a novel column, a short-video column and a web-page column.
 * openColumnTab builds the main activity, clicks the tab titled with the column label and returns
 * the TopNovelOrVideoFragment found among the activity's fragments. The controller it stores is
 * the one the after-hook tears down. A test then waits for the fragment's pageType to settle and
 * checks which container is shown, its placeholder text and the disclaimer dialog.
 */
package com.pelmevex.app21751.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelmevex.app21751.MainTabActivity;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.fragment.pangolin.TopNovelOrVideoFragment;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.webviewlibrary.SystemWebViewFragment;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ColumnRoutes;
import video.VideoManager;

@RunWith(RobolectricTestRunner.class)
public class ColumnTabTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    private ActivityController<MainTabActivity> controller;

    @After
    public void closeScreen() {
        controller.pause().stop().destroy();
    }

    /**
     * A click is made on each tab whose title matches. The looper is idled so the fragment
     * transaction completes before the fragments are searched.
     */
    private TopNovelOrVideoFragment openColumnTab() {
        controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        ViewGroup tabBar = controller.get().findViewById(R.id.main_tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            if (((TextView) tabBar.getChildAt(i)).getText().toString().equals("专栏")) {
                tabBar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TopNovelOrVideoFragment) {
                return (TopNovelOrVideoFragment) fragment;
            }
        }
        throw new AssertionError("no column tab");
    }

    /**
     * The container's first child is expected to be a TextView whose text tells which page was put
     * there.
     */
    private static String shown(View container) {
        return ((TextView) ((ViewGroup) container).getChildAt(0)).getText().toString();
    }

    /**
     * The disclaimer is read from the most recently shown dialog's dialog_content view.
     */
    private static String disclaimer() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString();
    }

    @Test
    public void aNovelColumnShowsTheNovelsAndTheirDisclaimer() {
        ColumnRoutes.of(server.store()).setColumn(1, 1, 1, "", "小说");
        TopNovelOrVideoFragment column = openColumnTab();
        // The column loads after setup, so the test waits for pageType and for the fragment's tag
        // to end in 1.
        TestServer.waitFor(() -> column.pageType == 1 && column.tag.endsWith("1"));
        View novels = column.getView().findViewById(R.id.fragment_container);
        assertEquals(View.VISIBLE, novels.getVisibility());
        assertEquals("小说", shown(novels));
        assertEquals("本栏目的小说内容由第三方提供，本应用仅提供展示", disclaimer());
        assertEquals("小说", column.getTabTitle());
    }

    @Test
    public void aVideoColumnShowsTheContentSdksPageAndTellsItTheTabsState() {
        ColumnRoutes.of(server.store()).setColumn(1, 2, 1, "", "短视频");
        TopNovelOrVideoFragment column = openColumnTab();
        TestServer.waitFor(() -> column.pageType == 2);
        View videos = column.getView().findViewById(R.id.fl_container);
        assertEquals(View.VISIBLE, videos.getVisibility());
        // For a video column the novel container stays gone and only fl_container is shown.
        assertEquals(View.GONE, column.getView().findViewById(R.id.fragment_container).getVisibility());
        assertEquals("短视频", shown(videos));
        String tag = column.tag;
        assertEquals("TopNovelOrVideoFragment2", tag);

        column.scrollToTopAndRefresh();
        controller.pause();
        // Refreshing and pausing are both expected to reach the video manager. The calls recorded
        // under the fragment's tag are compared as text, so their count and order both matter.
        assertEquals("[1:false, 2:false, 5:false]", VideoManager.getInstance().calls(tag).toString());
        // Resuming puts the activity back in a resumed state before the after-hook pauses it
        // again.
        controller.resume();
    }

    @Test
    public void aWebColumnNeedsASignedInUser() {
        String page = server.get().url() + "column/page";
        ColumnRoutes.of(server.store()).setColumn(1, 4, 1, page, "活动");
        TopNovelOrVideoFragment column = openColumnTab();
        // Signed out, the web column is expected to settle on pageType 6 with an empty loading
        // view. Tapping that view starts login, and the static isWebShown flag stays false.
        TestServer.waitFor(() -> column.pageType == 6 && column.loadingView.isEmpty());
        column.loadingView.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!TopNovelOrVideoFragment.isWebShown);

        server.signIn();
        // After sign-in the fragment is expected to show the web page without another tap. It
        // holds a SystemWebViewFragment whose url argument is the configured page, and a
        // disclaimer dialog appears.
        TestServer.waitFor(() -> TopNovelOrVideoFragment.isWebShown);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(column.getCurrentFragment() instanceof SystemWebViewFragment);
        assertEquals(page, column.getCurrentFragment().getArguments().getString("url"));
        assertEquals("本页面内容由第三方提供，本应用仅提供展示", disclaimer());
    }
}
