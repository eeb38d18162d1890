/*
 * Exercises the friends screen against a test server whose store is seeded with follow and
 * blacklist relations before the activity starts. Each test signs in (or does not) and builds
 * MyFriendActivity. It then waits for the tab titles or list sizes to reach the expected values.
 * Rows are read through row(), which forces a layout before each lookup. The two pages, follows
 * and fans, are found by type through fragment(). Follow-back taps go to the server, and the tests
 * check both the store and the relabelled rows afterwards.
 */
package com.pelmevex.app21751.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.My.myFriends.MyFansFragment;
import com.pelmevex.app21751.activity.My.myFriends.MyFollowsFragment;
import com.pelmevex.app21751.activity.My.myFriends.MyFriendActivity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import stubserver.ProfileRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MyFriendsTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * Lays the list out on every call, because rows appended or relabelled since the last pass
     * have no view holder until the next layout. Without this, findViewHolderForAdapterPosition
     * returns null for them.
     */
    private static TextView row(RecyclerView list, int position, int id) {
        Views.layout(list, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void followsAndFansShowCountsAndFollowingBackMovesAFanIntoFollows() {
        Store.User me = server.signIn();
        Store.User friend = server.newUser();
        Store.User fan = server.newUser();
        // me follows friend and friend follows me, so friend is mutual, while fan follows me only.
        // That gives one follow and two fans, which the tab titles show as (1) and (2).
        ProfileRoutes.follows(server.store(), me.uid).add(friend.uid);
        ProfileRoutes.follows(server.store(), friend.uid).add(me.uid);
        ProfileRoutes.follows(server.store(), fan.uid).add(me.uid);

        MyFriendActivity activity = Robolectric.buildActivity(MyFriendActivity.class).setup().get();
        // The counts arrive from the server after setup, so the test waits on both tab titles
        // instead of asserting at once.
        TestServer.waitFor(() -> "粉丝（2）".contentEquals(activity.mTabLayout.getTabAt(1).getText())
                && "关注（1）".contentEquals(activity.mTabLayout.getTabAt(0).getText()));
        MyFollowsFragment follows = (MyFollowsFragment) fragment(activity, 0);
        MyFansFragment fans = (MyFansFragment) fragment(activity, 1);
        assertEquals(friend.username, row(follows.recyclerView, 0, R.id.tv_name).getText().toString());
        // Fan row 0 is the mutual friend, labelled as mutual. Row 1 is the one-way fan, labelled
        // for follow-back.
        assertEquals("互相关注", row(fans.recyclerView, 0, R.id.tv_follow).getText().toString());
        TextView followBack = row(fans.recyclerView, 1, R.id.tv_follow);
        assertEquals("回关", followBack.getText().toString());

        // Following back raises the follows tab from 1 to 2, stores the follow, and relabels the
        // fan's row as mutual.
        followBack.performClick();
        TestServer.waitFor(() -> "关注（2）".contentEquals(activity.mTabLayout.getTabAt(0).getText()));
        assertTrue(ProfileRoutes.follows(server.store(), me.uid).contains(fan.uid));
        assertEquals("互相关注", row(fans.recyclerView, 1, R.id.tv_follow).getText().toString());
        // Three items: the two followed users plus the footer row, which followsPageInTens shows
        // sits after the user rows.
        assertEquals(3, follows.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void followsPageInTens() throws Exception {
        Store.User me = server.signIn();
        // Twelve follows make two pages: ten users on the first and two on the second.
        for (int i = 0; i < 12; i++) {
            ProfileRoutes.follows(server.store(), me.uid).add(server.newUser().uid);
        }
        MyFriendActivity activity = Robolectric.buildActivity(MyFriendActivity.class).setup().get();
        MyFollowsFragment follows = (MyFollowsFragment) fragment(activity, 0);
        // 11 = the ten users of page one plus the footer at position 10, which offers loading
        // more.
        TestServer.waitFor(() -> follows.recyclerView.getAdapter().getItemCount() == 11);
        assertEquals("上拉加载更多", row(follows.recyclerView, 10, R.id.tv_footer_text).getText().toString());

        RecyclerView list = follows.recyclerView;
        // scrollBy alone does not pass through a drag. So after scrolling to the end, the test
        // drives the private setScrollState by reflection from dragging to idle, and expects the
        // next page to load on that return to idle.
        list.scrollBy(0, 100000);
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
        // 13 = all twelve users plus the footer, whose text now says there is no more.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 13);
        // The last friend-list request the server saw asked for page 2.
        assertEquals("2", server.store().hits("user/friend-list").get(server.store().hits("user/friend-list").size() - 1).params.get("page"));
        assertEquals("没有更多了", row(list, 12, R.id.tv_footer_text).getText().toString());
    }

    @Test
    public void aFanWhoBlockedMeRefusesTheFollowBack() {
        Store.User me = server.signIn();
        Store.User fan = server.newUser();
        ProfileRoutes.follows(server.store(), fan.uid).add(me.uid);
        // fan has blacklisted me, so the server refuses my follow-back.
        ProfileRoutes.blacklist(server.store(), fan.uid).add(me.uid);
        MyFriendActivity activity = Robolectric.buildActivity(MyFriendActivity.class).setup().get();
        MyFansFragment fans = (MyFansFragment) fragment(activity, 1);
        // Two items: the one fan row plus the footer.
        TestServer.waitFor(() -> fans.recyclerView.getAdapter().getItemCount() == 2);
        row(fans.recyclerView, 0, R.id.tv_follow).performClick();
        // The refusal shows only a toast. The row keeps its follow-back label and no follow is
        // stored.
        TestServer.waitFor(() -> "对方拒绝了你的关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("回关", row(fans.recyclerView, 0, R.id.tv_follow).getText().toString());
        assertFalse(ProfileRoutes.follows(server.store(), me.uid).contains(fan.uid));
    }

    @Test
    public void signedOutGoesToLogin() {
        // No one is signed in, so the screen finishes itself at once and starts the login screen.
        MyFriendActivity activity = Robolectric.buildActivity(MyFriendActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Finds the fragment by type, not by its index in the fragment manager's list. Position 0 maps
     * to the follows fragment and any other value to the fans fragment, and get() throws if none
     * is attached.
     */
    private static Fragment fragment(MyFriendActivity activity, int position) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> position == 0 ? f instanceof MyFollowsFragment : f instanceof MyFansFragment).findFirst().get();
    }
}
