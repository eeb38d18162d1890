package com.pelmevex.app21751.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.My.myforums.MyForumActivity;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiError;
import stubserver.ForumRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ForumMineTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    static String rowTitle(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void myThreadsNeedASignedInUser() {
        MyForumActivity activity = Robolectric.buildActivity(MyForumActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myThreadsListWhatIPostedAndWhatIRepliedTo() throws ApiError {
        Store.User me = server.signIn();
        Store.User other = server.newUser();
        ForumRoutes forum = ForumRoutes.of(server.store());
        forum.addThread(2, me.uid, "我的帖子", "正文");
        ForumRoutes.Thread theirs = forum.addThread(3, other.uid, "别人的帖子", "正文");
        forum.addReply(theirs.tid, me, "回复一下");

        MyForumActivity activity = Robolectric.buildActivity(MyForumActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        RecyclerView published = pager.getChildAt(0).findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> published.getAdapter().getItemCount() > 1);
        assertEquals("我的帖子", rowTitle(published, 0));

        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView replied = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> replied.getAdapter().getItemCount() > 1);
        assertEquals("别人的帖子", rowTitle(replied, 0));

        replied.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals("app21751://thread/?tid=" + theirs.tid + "&replyid=0", link.getDataString());
    }
}
