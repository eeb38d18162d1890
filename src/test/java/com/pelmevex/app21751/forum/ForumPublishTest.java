package com.pelmevex.app21751.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.ForumDetailActivity;
import com.pelmevex.app21751.activity.Forum.SelectTypeActivity;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.photo.PhotoActivity;
import com.pelmevex.app21751.newforum.activity.ForumPreviewActivity;
import com.pelmevex.app21751.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import stubserver.ForumRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ForumPublishTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The board's detail screen, its publish button, then the publish-type screen's thread entry. */
    static NewForumPublishActivity openPublishFromBoard(String fid) {
        ForumDetailActivity detail = Robolectric.buildActivity(ForumDetailActivity.class,
                new Intent().putExtra("fid", fid).putExtra("title", "本地生活")).setup().get();
        TestServer.waitFor(() -> !detail.loadingView.isShowing());
        click(detail.findViewById(R.id.forumdetail_imv_publish));
        Intent selectType = shadowOf(detail).getNextStartedActivity();
        assertEquals(SelectTypeActivity.class.getName(), selectType.getComponent().getClassName());
        SelectTypeActivity type = Robolectric.buildActivity(SelectTypeActivity.class, selectType).setup().get();
        click(type.findViewById(R.id.tv_publish_thread));
        Intent publish = shadowOf(type).getNextStartedActivity();
        NewForumPublishActivity activity = Robolectric.buildActivity(NewForumPublishActivity.class, publish).setup().get();
        TestServer.waitFor(() -> activity.findViewById(R.id.publish_forum_title).getVisibility() == View.VISIBLE);
        return activity;
    }

    static File picture(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1});
        }
        return file;
    }

    @Test
    public void boardDetailsShowItsInfoAndPublishingNeedsSignIn() {
        ForumDetailActivity detail = Robolectric.buildActivity(ForumDetailActivity.class,
                new Intent().putExtra("fid", "2").putExtra("title", "本地生活")).setup().get();
        TestServer.waitFor(() -> !detail.loadingView.isShowing());
        RecyclerView list = detail.findViewById(R.id.forumdetail_recyclerView_tiezi);
        assertEquals("身边的新鲜事", ((TextView) row(list, 0).findViewById(R.id.tv_forum_desc)).getText().toString());
        assertEquals("版主", ((TextView) row(list, 1).findViewById(R.id.tv_section)).getText().toString());
        assertEquals("管理员", ((TextView) row(list, 2).findViewById(R.id.tv_username)).getText().toString());

        click(detail.findViewById(R.id.forumdetail_imv_publish));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishedThreadWithPicturesShowsInItsBoard() throws IOException {
        Store.User me = server.signIn();
        picture("a.jpg");
        picture("b.jpg");
        NewForumPublishActivity activity = openPublishFromBoard("2");
        assertEquals("本地生活", ((TextView) activity.findViewById(R.id.publish_forum_title)).getText().toString());
        RecyclerView blocks = activity.findViewById(R.id.recyclerView);
        ((EditText) row(blocks, 0).findViewById(R.id.et_title)).setText("周末活动");
        RecyclerView types = row(blocks, 0).findViewById(R.id.rv_biao_qian);
        click(row(types, 1));
        ((EditText) row(blocks, 1).findViewById(R.id.et_content)).setText("一起去爬山");

        RecyclerView album = row(blocks, 1).findViewById(R.id.rv_pictures);
        click(row(album, 0).findViewById(R.id.item_image));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, pick).setup().get();
        LinearLayout choices = photos.findViewById(R.id.ll_photos);
        click(choices.getChildAt(0));
        click(choices.getChildAt(1));
        click(photos.findViewById(R.id.tv_confirm));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);
        idle();
        assertEquals(3, album.getAdapter().getItemCount());

        click(activity.findViewById(R.id.tv_forum_preview));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        ForumPreviewActivity previewActivity = Robolectric.buildActivity(ForumPreviewActivity.class, preview).setup().get();
        assertEquals("一起去爬山", ((TextView) previewActivity.findViewById(R.id.tv_content)).getText().toString());
        click(previewActivity.findViewById(R.id.tv_publish));
        TestServer.waitFor(previewActivity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        ForumRoutes.Thread thread = server.store().<ForumRoutes.Thread>list("forum.threads").stream()
                .filter(t -> t.subject.equals("周末活动")).findFirst().get();
        assertEquals(me.uid, thread.authorid);
        assertEquals(2, thread.fid);
        assertEquals(2, thread.typeid);
        assertEquals("一起去爬山", thread.content);
        assertEquals(2, thread.images.size());
    }
}
