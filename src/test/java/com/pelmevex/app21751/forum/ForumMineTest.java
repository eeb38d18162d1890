/*
 * Robolectric tests for the signed-in user's own forum content. MyForumActivity sends a user who
 * is not signed in to login; for a signed-in user, it shows a published tab and a replied tab
 * whose rows open thread links. A separate test hosts CollectionListAdapter in a bare Activity and
 * checks that a favourite opens either a thread or a moment, depending on its source. favourite
 * builds the adapter's entity with a fixed author and hit count.
 */
package com.pelmevex.app21751.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.My.myforums.MyForumActivity;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;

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

    @Test
    public void myThreadsNeedASignedInUser() {
        // The activity finishes during setup and starts LoginActivity in place of its list.
        MyForumActivity activity = Robolectric.buildActivity(MyForumActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myThreadsListWhatIPostedAndWhatIRepliedTo() throws ApiError {
        Store.User me = server.signIn();
        Store.User other = server.newUser();
        ForumRoutes forum = ForumRoutes.of(server.store());
        ForumRoutes.Thread mine = forum.addThread(2, me.uid, "我的帖子", "正文");
        ForumRoutes.Thread theirs = forum.addThread(3, other.uid, "别人的帖子", "正文");
        forum.addReply(theirs.tid, me, "回复一下");

        MyForumActivity activity = Robolectric.buildActivity(MyForumActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The published tab's list is found through the pager's first child view; the replied
        // tab's list is found through the second fragment's view further down.
        RecyclerView published = pager.getChildAt(0).findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> published.getAdapter().getItemCount() > 1);
        assertEquals("我的帖子", Views.rowText(published, 0, R.id.tv_title));
        // The first fragment's loading view must be hidden once its list has loaded.
        View loading = ((BaseFragment) activity.getSupportFragmentManager().getFragments().get(0)).loadingView;
        assertFalse(loading.isShown());
        published.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A row opens the app's thread link with replyid=0 rather than a direct activity intent.
        assertEquals("app21751://thread/?tid=" + mine.tid + "&replyid=0", shadowOf(activity).getNextStartedActivity().getDataString());

        // Switching the page and idling lets the second fragment build its view and start loading.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView replied = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> replied.getAdapter().getItemCount() > 1);
        assertEquals("别人的帖子", Views.rowText(replied, 0, R.id.tv_title));

        replied.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals("app21751://thread/?tid=" + theirs.tid + "&replyid=0", link.getDataString());
    }

    /**
     * Builds one favourite; the test below checks that source 0 opens PostActivity with the tid
     * and source 1 opens PaiDetailActivity with it as id.
     */
    static com.pelmevex.app21751.entity.collection.CollectionEntity.DataEntity favourite(int tid, int source, String subject) {
        com.pelmevex.app21751.entity.collection.CollectionEntity.DataEntity entity = new com.pelmevex.app21751.entity.collection.CollectionEntity.DataEntity();
        entity.tid = tid;
        entity.source = source;
        entity.subject = subject;
        entity.author = "作者";
        entity.hits = "12";
        return entity;
    }

    @Test
    public void favouritesOpenAThreadOrAMoment() {
        // A plain Activity hosts the list so the adapter's clicks are tested apart from its own
        // screen.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        list.setAdapter(new com.pelmevex.app21751.activity.adapter.CollectionListAdapter(host,
                java.util.Arrays.asList(favourite(7, 0, "收藏的帖子"), favourite(9, 1, "收藏的动态"))));
        host.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        // Two favourites give three rows, so the adapter adds one row beyond its data.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("收藏的帖子", Views.rowText(list, 0, R.id.tv_title));

        // The click goes to the all_container view inside the row, not to the row root.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.all_container).performClick();
        Intent thread = shadowOf(host).getNextStartedActivity();
        assertEquals(com.pelmevex.app21751.activity.Forum.PostActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("7", thread.getStringExtra("tid"));

        // The second favourite has source 1, so its tid 9 is sent to the moment screen as id "9".
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.all_container).performClick();
        Intent moment = shadowOf(host).getNextStartedActivity();
        assertEquals(com.pelmevex.app21751.activity.Pai.PaiDetailActivity.class.getName(), moment.getComponent().getClassName());
        assertEquals("9", moment.getStringExtra("id"));
    }
}
