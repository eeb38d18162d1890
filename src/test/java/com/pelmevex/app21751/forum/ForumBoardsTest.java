/*
 * Robolectric tests for forum board screens, run against a shared TestServer. They cover the
 * all-boards screen, whose category list drives a paged board list, and the publish board picker,
 * which posts its choice on the app bus. They also cover the thread deep link, which hands over to
 * the thread screen, and the hot screen, which marks the daily-topic chat conversation read only
 * for a signed-in user. addBoards seeds extra boards in category 1 so the board list grows enough
 * to need load-more.
 */
package com.pelmevex.app21751.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.ForumPlateActivity;
import com.pelmevex.app21751.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app21751.activity.Forum.Forum_AllActivity;
import com.pelmevex.app21751.activity.Forum.HomeHotActivity;
import com.pelmevex.app21751.activity.Forum.PostActivity;
import com.pelmevex.app21751.activity.Forum.SystemPostActivity;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import event.ForumSelectEvent;
import stubserver.ForumRoutes;

@RunWith(RobolectricTestRunner.class)
public class ForumBoardsTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * Bus subscriber that keeps only the last ForumSelectEvent it received; event stays null until
     * one arrives.
     */
    public static class SelectListener {
        ForumSelectEvent event;

        public void onEvent(ForumSelectEvent event) {
            this.event = event;
        }
    }

    /**
     * Adds count boards to category 1, named 板块1 up to 板块count, through the store's forum routes.
     */
    static void addBoards(int count) {
        for (int i = 1; i <= count; i++) {
            ForumRoutes.of(server.store()).addBoard(1, "板块" + i);
        }
    }

    @Test
    public void allBoardsListCategoriesThenTheirBoardsWithLoadMore() {
        // With 12 extra boards, the board list first shows 11 rows, and the row at position 10
        // carries the load-more button; tapping it grows the list to 15 rows.
        addBoards(12);
        Forum_AllActivity activity = Robolectric.buildActivity(Forum_AllActivity.class).setup().get();
        RecyclerView parents = activity.findViewById(R.id.rv_parent);
        RecyclerView children = activity.findViewById(R.id.rv_child);
        TestServer.waitFor(() -> children.getAdapter().getItemCount() == 11);
        assertEquals(2, parents.getAdapter().getItemCount());

        // The row is scrolled into view and the main looper idled first, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        children.scrollToPosition(10);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        children.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.btn_load_more_forum).performClick();
        TestServer.waitFor(() -> children.getAdapter().getItemCount() == 15);

        children.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Tapping the first board row opens ForumPlateActivity with that board's fid, "2", as a
        // string extra.
        children.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("fid"));
    }

    @Test
    public void boardChosenToPublishIntoGoesOutOnTheBus() {
        // The listener is removed in finally so a failing assertion does not leave it on the
        // shared bus for later tests.
        SelectListener listener = new SelectListener();
        MyApplication.getBus().register(listener);
        try {
            ForumPublishSelectActivity activity = Robolectric.buildActivity(ForumPublishSelectActivity.class).setup().get();
            RecyclerView parents = activity.findViewById(R.id.rv_parent);
            RecyclerView children = activity.findViewById(R.id.rv_child);
            TestServer.waitFor(() -> parents.getAdapter().getItemCount() == 2);
            // Tapping the second category fills the board list with that category's boards; idling
            // lets the adapter rebind before the first title is read.
            parents.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_parent_container).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("摄影", ((TextView) children.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.child_forum_title)).getText().toString());

            // Picking a board delivers a ForumSelectEvent with its name to the listener and
            // finishes the picker.
            children.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertEquals("摄影", listener.event.getForumName());
            assertTrue(activity.isFinishing());
        } finally {
            MyApplication.getBus().unregister(listener);
        }
    }

    @Test
    public void threadLinkWaitsForSettingsThenOpensTheThread() {
        // PostActivity is given a view intent for the app's own thread link; it is expected to
        // finish and start SystemPostActivity with the tid taken from the link's query.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app21751://thread/?tid=1&replyid=0"));
        PostActivity post = Robolectric.buildActivity(PostActivity.class, link).setup().get();
        TestServer.waitFor(post::isFinishing);
        Intent opened = shadowOf(post).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("tid"));

        SystemPostActivity thread = Robolectric.buildActivity(SystemPostActivity.class, opened).setup().get();
        // The loading view hides once the thread has loaded, after which the title and content of
        // thread 1 can be read.
        TestServer.waitFor(() -> !thread.loadingView.isShowing());
        assertEquals("欢迎来到本地生活", ((TextView) thread.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("发帖前请先阅读版规", ((TextView) thread.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void todaysHotMarksTheDailyTopicReadOnlyForASignedInUser() {
        // Passing true creates the daily-topic conversation if it does not exist, so a message can
        // be appended to it as unread.
        EMConversation daily = EMClient.getInstance().chatManager()
                .getConversation("qianfan_daily_topic", EMConversation.EMConversationType.Chat, true);
        daily.appendMessage(new EMMessage("admin", "今日话题"));
        // Opened with no one signed in, the hot screen leaves the message unread; after signIn, a
        // second instance marks it read and then fills its list.
        Robolectric.buildActivity(HomeHotActivity.class).setup();
        assertEquals(1, daily.getUnreadMsgCount());

        server.signIn();
        HomeHotActivity activity = Robolectric.buildActivity(HomeHotActivity.class).setup().get();
        assertEquals(0, daily.getUnreadMsgCount());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 1);
    }
}
