/*
 * Tests the "my moments" screen. Signed out, it finishes and opens sign-in. Signed in, it shows
 * two tabs, one listing the user's own moments after a publish entry and one listing moments the
 * user replied to, both fed from the test server's store. After each test the screen is destroyed
 * and any session is logged out, so the next test starts signed out; every test must assign
 * controller.
 */
package com.pelmevex.app21751.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.My.mypai.MyPaiActivity;
import com.pelmevex.app21751.activity.My.mypai.MyPublishPaiFragment;
import com.pelmevex.app21751.activity.My.mypai.MyReplyPaiFragment;
import com.pelmevex.app21751.forum.ForumListsTest;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import lib.common.account.session.UserSession;
import stubserver.PaiRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MyPaiTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    private ActivityController<MyPaiActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
        if (UserSession.getInstance().isLogin()) {
            // The logout response is ignored, so the callback is left empty.
            UserSession.getInstance().logout(new lib.base.core.callback.JsonCallback<com.pelmevex.app21751.entity.BaseResultEntity>() {
            });
        }
    }

    @Test
    public void signedOutItOpensSignInInstead() {
        controller = Robolectric.buildActivity(MyPaiActivity.class).setup();
        assertTrue(controller.get().isFinishing());
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void listsMyMomentsAfterThePublishEntryAndTheMomentsIRepliedTo() {
        Store store = server.store();
        Store.User me = server.signIn();
        PaiRoutes.Moment first = PaiRoutes.addMoment(store, me, 0, "my first moment");
        // Moving the first moment earlier makes the second the newer, so it is listed first.
        first.time -= 3600;
        PaiRoutes.addMoment(store, me, 0, "my second moment");
        // Other users' moments must not appear among mine; a reply to one of them must appear in
        // the replies tab.
        PaiRoutes.addMoment(store, server.newUser(), 0, "someone else's");
        PaiRoutes.Moment theirs = PaiRoutes.addMoment(store, server.newUser(), 0, "a question");
        PaiRoutes.addReply(store, theirs, me, "my answer");

        controller = Robolectric.buildActivity(MyPaiActivity.class).setup();
        MyPaiActivity activity = controller.get();
        assertEquals("动态", activity.mTabLayout.getTabAt(0).getText().toString());
        assertEquals("我回复的", activity.mTabLayout.getTabAt(1).getText().toString());

        MyPublishPaiFragment mine = (MyPublishPaiFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Four rows: the publish entry with empty content at 0, the two moments at 1 and 2, and
        // one more row after them.
        TestServer.waitFor(() -> mine.adapter.getItemCount() == 4);
        assertEquals("", PaiRankingTest.rowText(mine.recyclerView, 0, R.id.tv_content));
        assertEquals("my second moment", PaiRankingTest.rowText(mine.recyclerView, 1, R.id.tv_content));
        assertEquals("my first moment", PaiRankingTest.rowText(mine.recyclerView, 2, R.id.tv_content));
        // After the first load the list's page counter has moved on to 2.
        assertEquals(2, mine.page);

        MyReplyPaiFragment replies = (MyReplyPaiFragment) activity.getSupportFragmentManager().getFragments().get(1);
        TestServer.waitFor(() -> replies.adapter.getItemCount() == 2);
        assertEquals("my answer", PaiRankingTest.rowText(replies.recyclerView, 0, R.id.tv_content));
    }

    @Test
    public void myRepliesLoadTheNextPageAtTheListsEndAndTheFooterSaysWhenNoMoreCome() {
        Store.User me = server.signIn();
        PaiRoutes.Moment theirs = PaiRoutes.addMoment(server.store(), server.newUser(), 0, "a question");
        // 22 replies fill more than one page: the first load shows 21 rows, 20 replies plus the
        // footer at position 20, whose no-more text is hidden.
        for (int i = 1; i <= 22; i++) {
            PaiRoutes.addReply(server.store(), theirs, me, "answer " + i);
        }
        controller = Robolectric.buildActivity(MyPaiActivity.class).setup();
        MyReplyPaiFragment replies = (MyReplyPaiFragment) controller.get().getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = replies.recyclerView;
        TestServer.waitFor(() -> replies.adapter.getItemCount() == 21);
        Views.layout(list, 4000);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(20).itemView.findViewById(R.id.tv_footer_nomore).getVisibility());

        // A shorter layout lets the scroll reach the end, which loads the next page: 22 replies
        // plus the footer at position 22, now showing its no-more text.
        Views.layout(list, 400);
        ForumListsTest.scrollToEnd(list);
        TestServer.waitFor(() -> replies.adapter.getItemCount() == 23);
        Views.layout(list, 4000);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(22).itemView.findViewById(R.id.tv_footer_nomore).getVisibility());
    }
}
