/*
 * Robolectric tests of the special-topic screen and the forum message list, both run against the
 * class-wide stub server. Each test opens its screen, waits with TestServer.waitFor for the load
 * to finish, then checks views and dialogs. The message test also checks the stub's store.
 */
package com.pelmevex.app21751.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.HomeSpecialTopicActivity;
import com.pelmevex.app21751.activity.My.myforums.ForumMessageActivity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.wedgit.dialog.ShareDialog;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.ApiError;
import stubserver.ForumRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ForumTopicAndMessagesTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    @Test
    public void specialTopicShowsItsSummaryTagsAndThreadsAndShares() {
        // sid 1 is a topic the stub serves, and sid 99 in the next test is one it does not.
        HomeSpecialTopicActivity activity = Robolectric.buildActivity(HomeSpecialTopicActivity.class,
                new Intent().putExtra("sid", 1)).setup().get();
        TestServer.waitFor(() -> !activity.loadingView.isShowing());
        // An extra second of clock time lets delayed header work finish before the title and
        // summary are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("城市专题", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // Only the end of the expandable summary text is compared.
        assertTrue(((TextView) activity.findViewById(R.id.expandable_text)).getText().toString().endsWith("城市里的好去处"));
        assertEquals("推荐", ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(0).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_content);
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertEquals("欢迎来到本地生活", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());

        // Sharing opens the app's ShareDialog.
        activity.findViewById(R.id.rl_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void unknownSpecialTopicShowsTheServersMessage() {
        HomeSpecialTopicActivity activity = Robolectric.buildActivity(HomeSpecialTopicActivity.class,
                new Intent().putExtra("sid", 99)).setup().get();
        // Waits for loading to stop rather than for the view to hide, because the server's message
        // is read from the loading view itself.
        TestServer.waitFor(() -> !activity.loadingView.isLoading());
        assertEquals("专题不存在", ((TextView) activity.loadingView.findViewById(R.id.loading_text)).getText().toString());
    }

    @Test
    public void forumMessagesPageAndClearAllAfterConfirming() throws ApiError {
        Store.User me = server.signIn();
        Store.User other = server.newUser();
        ForumRoutes forum = ForumRoutes.of(server.store());
        ForumRoutes.Thread mine = forum.addThread(2, me.uid, "我的帖子", "正文");
        // Twelve replies from another user to my thread fill the message list: 11 items on first
        // load and 13 once scrolling fetches the next page.
        for (int i = 1; i <= 12; i++) {
            forum.addReply(mine.tid, other, "回复" + i);
        }

        ForumMessageActivity activity = Robolectric.buildActivity(ForumMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 11);
        ForumListsTest.scrollToEnd(list);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 13);

        // Clearing needs the dialog's confirm. Afterwards the list drops to one item and the store
        // holds no message for my uid.
        activity.findViewById(R.id.rl_clear_msg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(server.store().<ForumRoutes.Message>list("forum.messages").stream().noneMatch(m -> m.uid == me.uid));
    }
}
