/*
 * Robolectric tests of publishing from a board, covering the board detail screen, the type
 * chooser, the thread editor NewForumPublishActivity, its pickers and the preview that submits.
 * Robolectric never starts a launched activity by itself. So each test reads the intent the
 * current screen recorded with getNextStartedActivity, builds the next activity from it, and hands
 * picker results back with receiveResult. The helpers idle, click and row advance the main looper
 * by one second after each action, so posted UI work settles before the next lookup. Results are
 * checked on screen, in toasts and dialogs, in the stub server's stored threads and in the local
 * draft database.
 */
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
import com.pelmevex.app21751.testing.Views;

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
        // Advancing the clock by a second, rather than only idling, also runs work posted with a
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static View row(RecyclerView list, int position) {
        // Idles first so pending layout binds the row. findViewHolderForAdapterPosition returns
        // null for a position that is not bound, and this would then throw a NullPointerException.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The board's detail screen, its publish button, then the publish-type screen's thread entry. */
    static NewForumPublishActivity openPublishFromBoard(String fid) {
        ForumDetailActivity detail = Robolectric.buildActivity(ForumDetailActivity.class,
                new Intent().putExtra("fid", fid).putExtra("title", "本地生活")).setup().get();
        TestServer.waitFor(() -> !detail.loadingView.isShowing());
        click(detail.findViewById(R.id.forumdetail_imv_publish));
        // Each hop builds the next screen by hand from the intent the previous one recorded,
        // checking the type chooser's class on the way.
        Intent selectType = shadowOf(detail).getNextStartedActivity();
        assertEquals(SelectTypeActivity.class.getName(), selectType.getComponent().getClassName());
        SelectTypeActivity type = Robolectric.buildActivity(SelectTypeActivity.class, selectType).setup().get();
        click(type.findViewById(R.id.tv_publish_thread));
        Intent publish = shadowOf(type).getNextStartedActivity();
        NewForumPublishActivity activity = Robolectric.buildActivity(NewForumPublishActivity.class, publish).setup().get();
        // The board title turning visible marks the editor as loaded.
        TestServer.waitFor(() -> activity.findViewById(R.id.publish_forum_title).getVisibility() == View.VISIBLE);
        return activity;
    }

    static File picture(String name) throws IOException {
        // Creates the public Pictures directory if needed and writes a one-byte file there,
        // replacing any file of that name. The bytes are not a decodable image; the file only
        // gives the photo picker an entry.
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
        // Row 0 holds the board description, row 1 a section heading and row 2 a moderator's name.
        assertEquals("身边的新鲜事", ((TextView) row(list, 0).findViewById(R.id.tv_forum_desc)).getText().toString());
        assertEquals("版主", ((TextView) row(list, 1).findViewById(R.id.tv_section)).getText().toString());
        assertEquals("管理员", ((TextView) row(list, 2).findViewById(R.id.tv_username)).getText().toString());

        // Publishing while signed out opens the login screen instead of the type chooser.
        click(detail.findViewById(R.id.forumdetail_imv_publish));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishedThreadWithPicturesShowsInItsBoard() throws IOException {
        Store.User me = server.signIn();
        // Two files on disk give the photo picker two entries to choose.
        picture("a.jpg");
        picture("b.jpg");
        NewForumPublishActivity activity = openPublishFromBoard("2");
        assertEquals("本地生活", ((TextView) activity.findViewById(R.id.publish_forum_title)).getText().toString());
        RecyclerView blocks = activity.findViewById(R.id.recyclerView);
        ((EditText) row(blocks, 0).findViewById(R.id.et_title)).setText("周末活动");
        // Row 0 of the editor is the title block with its type tags, and row 1 the content block
        // with its picture grid.
        RecyclerView types = row(blocks, 0).findViewById(R.id.rv_biao_qian);
        // Choosing type tag 1 is what makes the stored thread's typeid 2.
        click(row(types, 1));
        ((EditText) row(blocks, 1).findViewById(R.id.et_content)).setText("一起去爬山");

        RecyclerView album = row(blocks, 1).findViewById(R.id.rv_pictures);
        // Cell 0 of an empty grid is the add cell, which opens the picker for a result.
        click(row(album, 0).findViewById(R.id.item_image));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, pick).setup().get();
        LinearLayout choices = photos.findViewById(R.id.ll_photos);
        // Selects both pictures before confirming.
        click(choices.getChildAt(0));
        click(choices.getChildAt(1));
        click(photos.findViewById(R.id.tv_confirm));
        // The picker's result is delivered by hand as RESULT_OK. The grid then holds the two
        // pictures plus the add cell, three items.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);
        idle();
        assertEquals(3, album.getAdapter().getItemCount());

        // The preview screen is built from the editor's intent and shows the content that was
        // typed.
        click(activity.findViewById(R.id.tv_forum_preview));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        ForumPreviewActivity previewActivity = Robolectric.buildActivity(ForumPreviewActivity.class, preview).setup().get();
        assertEquals("一起去爬山", ((TextView) previewActivity.findViewById(R.id.tv_content)).getText().toString());
        click(previewActivity.findViewById(R.id.tv_publish));
        // Publishing finishes the preview, shows the success toast and finishes the editor behind
        // it.
        TestServer.waitFor(previewActivity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // Finds the new thread in the stub's store by subject and checks author, board, type,
        // content and image count as the editor sent them.
        ForumRoutes.Thread thread = server.store().<ForumRoutes.Thread>list("forum.threads").stream()
                .filter(t -> t.subject.equals("周末活动")).findFirst().get();
        assertEquals(me.uid, thread.authorid);
        assertEquals(2, thread.fid);
        assertEquals(2, thread.typeid);
        assertEquals("一起去爬山", thread.content);
        assertEquals(2, thread.images.size());

        com.pelmevex.app21751.activity.Forum.SystemPostActivity post = Robolectric.buildActivity(
                com.pelmevex.app21751.activity.Forum.SystemPostActivity.class, new Intent().putExtra("tid", "" + thread.tid)).setup().get();
        LinearLayout pictures = post.findViewById(R.id.ll_images);
        // The thread page shows both uploaded images.
        TestServer.waitFor(() -> pictures.getChildCount() == 2);
    }

    /**
     * Depth-first search for the first view whose content description equals the text, testing
     * each child before its own descendants. A missing description counts as empty, so an empty
     * argument matches any view without one. Returns null when nothing matches.
     */
    static View cellDescribed(ViewGroup parent, String description) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (description.contentEquals(child.getContentDescription() == null ? "" : child.getContentDescription())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = cellDescribed((ViewGroup) child, description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void emojiMentionTopicAndVisibilityGoIntoTheThreadAndBackSavesADraft() {
        server.signIn();
        // A second user whose name will be mentioned.
        Store.User friend = server.newUser();
        NewForumPublishActivity activity = openPublishFromBoard("2");
        RecyclerView blocks = activity.findViewById(R.id.recyclerView);

        // Emoji, mention and topic are each added to the content field in turn, so the expected
        // text lists them in that order.
        click(activity.findViewById(R.id.iv_emoje));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.expression_view).getVisibility());
        click(cellDescribed(activity.findViewById(R.id.expression_view), "[微笑]"));

        click(activity.findViewById(R.id.iv_at));
        Activity contacts = Robolectric.buildActivity(com.pelmevex.app21751.activity.My.SelectContactsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        LinearLayout people = contacts.findViewById(R.id.ll_contacts);
        TestServer.waitFor(() -> people.getChildCount() > 0);
        // Clicks every contact row whose label is the friend's name, then confirms.
        for (int i = 0; i < people.getChildCount(); i++) {
            if (((CheckBox) people.getChildAt(i)).getText().toString().equals(friend.username)) {
                click(people.getChildAt(i));
            }
        }
        click(contacts.findViewById(R.id.tv_confirm));

        click(activity.findViewById(R.id.iv_huati));
        Activity topics = Robolectric.buildActivity(com.pelmevex.app21751.activity.Pai.Pai_Publish_ChooseTopicActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        LinearLayout topicList = topics.findViewById(R.id.ll_topics);
        TestServer.waitFor(() -> topicList.getChildCount() > 0);
        // The first topic in the list is the one expected in the content.
        click(topicList.getChildAt(0));
        assertEquals("[微笑]@" + friend.username + " #周末#",
                ((EditText) row(blocks, 1).findViewById(R.id.et_content)).getText().toString());

        click(activity.findViewById(R.id.tv_choose_watch_limit));
        Activity ranges = Robolectric.buildActivity(com.pelmevex.app21751.newforum.activity.ChooseWatchLimitsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Option 1 of the range group is the only-me choice, and its label shows back on the
        // editor.
        click(((ViewGroup) ranges.findViewById(R.id.rg_range)).getChildAt(1));
        assertEquals("仅自己可见", ((TextView) activity.findViewById(R.id.tv_choose_watch_limit)).getText().toString());

        ((EditText) row(blocks, 0).findViewById(R.id.et_title)).setText("草稿标题");
        // Back on an edited thread opens a dialog; confirming saves a draft and shows a toast.
        activity.onBackPressed();
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Reads the first saved draft straight from the local database.
        com.wangjing.dbhelper.model.NewDraftEntity draft = lib.base.db.DatabaseHelper.getNewDraftDao().loadAll().get(0);
        assertEquals("草稿标题", draft.title);

        // Reopening from the draft must restore both the title and the visibility choice.
        NewForumPublishActivity.navToActivityFromDraft(activity, draft);
        NewForumPublishActivity reopened = Robolectric.buildActivity(NewForumPublishActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> reopened.findViewById(R.id.publish_forum_title).getVisibility() == View.VISIBLE);
        RecyclerView reopenedBlocks = reopened.findViewById(R.id.recyclerView);
        assertEquals("草稿标题", ((EditText) row(reopenedBlocks, 0).findViewById(R.id.et_title)).getText().toString());
        assertEquals("仅自己可见", ((TextView) reopened.findViewById(R.id.tv_choose_watch_limit)).getText().toString());
    }

    @Test
    public void emojiReplacesATextSelectedBackwards() {
        server.signIn();
        NewForumPublishActivity activity = openPublishFromBoard("2");
        RecyclerView blocks = activity.findViewById(R.id.recyclerView);
        EditText content = row(blocks, 1).findViewById(R.id.et_content);
        content.setText("一起去爬山");
        content.requestFocus();
        // setSelection(5, 2) selects backwards, with the anchor after the fifth character and the
        // cursor after the second. That covers the last three of the five characters, so the emoji
        // replaces them and 一起去爬山 becomes 一起[微笑].
        content.setSelection(5, 2);

        click(activity.findViewById(R.id.iv_emoje));
        click(cellDescribed(activity.findViewById(R.id.expression_view), "[微笑]"));
        assertEquals("一起[微笑]", content.getText().toString());
    }

    @Test
    public void ninePicturesAtMostAndADeletedOneLeavesTheSelection() {
        server.signIn();
        NewForumPublishActivity activity = openPublishFromBoard("2");
        RecyclerView blocks = activity.findViewById(R.id.recyclerView);
        RecyclerView album = row(blocks, 1).findViewById(R.id.rv_pictures);
        click(row(album, 0).findViewById(R.id.item_image));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Puts nine paths straight into the MyApplication list the editor reads, then delivers
        // RESULT_OK as the picker would.
        for (int i = 0; i < 9; i++) {
            com.pelmevex.app21751.MyApplication.getmSeletedImg().add("/pictures/" + i + ".jpg");
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);
        // A 4000-high layout lets all ten grid cells bind.
        Views.layout(album, 4000);
        // With nine pictures, cell 9 is the add cell and its image is hidden.
        assertEquals(View.GONE, row(album, 9).findViewById(R.id.item_image).getVisibility());

        // Deleting picture 0 removes its path from the shared list, leaving eight.
        click(row(album, 0).findViewById(R.id.icon_pic_del));
        // Lays the grid out again so the rebound cells reflect the deletion.
        album.layout(0, 0, 1080, 4000);
        assertEquals(8, com.pelmevex.app21751.MyApplication.getmSeletedImg().size());
        // Cell 8 is the add cell again: its image is shown and it has no delete icon.
        assertEquals(View.VISIBLE, row(album, 8).findViewById(R.id.item_image).getVisibility());
        assertEquals(View.GONE, row(album, 8).findViewById(R.id.icon_pic_del).getVisibility());
    }

    @Test
    public void realNameRuleKeepsThePublishScreenClosed() {
        server.signIn();
        // Turns on the face_auth_types setting and waits until the app's SettingManager has read
        // it.
        server.setting("face_auth_types", java.util.Arrays.asList(0),
                () -> lib.app.core.util.SettingManager.getInstance().getBaseSettingData().getFace_auth_types() != null);
        try {
            SelectTypeActivity type = Robolectric.buildActivity(SelectTypeActivity.class,
                    new Intent().putExtra("fid", "2").putExtra("fname", "本地生活")).setup().get();
            click(type.findViewById(R.id.tv_publish_thread));
            // No screen opens; a dialog appears instead, with 去实名 on its confirm button.
            assertNull(shadowOf(type).getNextStartedActivity());
            assertEquals("去实名", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm)).getText().toString());
        } finally {
            // Removing the setting in finally keeps it from later tests on this shared server,
            // even when an assertion fails.
            server.store().settings.remove("face_auth_types");
        }
    }

    static int imageRes(Activity activity, int id) {
        // Uses the Robolectric shadow to get the resource id the ImageView's drawable was created
        // from. A view of another type fails the cast.
        return shadowOf(((android.widget.ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static Activity openStarted(Activity from, Class<? extends Activity> type) {
        // Takes the next started intent off the recorded queue, checks its class and builds that
        // activity from it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void coverSummaryMusicAndPlaceComeFromTheirPickers() {
        server.signIn();
        NewForumPublishActivity activity = openPublishFromBoard("2");
        RecyclerView blocks = activity.findViewById(R.id.recyclerView);
        ((EditText) row(blocks, 0).findViewById(R.id.et_title)).setText("带摘要的帖子");
        RecyclerView album = row(blocks, 1).findViewById(R.id.rv_pictures);
        click(row(album, 0).findViewById(R.id.item_image));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // One picture is added through the shared list and delivered as the picker result before
        // the cover picker is used.
        com.pelmevex.app21751.MyApplication.getmSeletedImg().add("/pictures/cover.jpg");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);

        click(activity.findViewById(R.id.iv_fengmian));
        Activity cover = openStarted(activity, com.pelmevex.app21751.newforum.activity.SetCoverActivity.class);
        click(((ViewGroup) cover.findViewById(R.id.ll_covers)).getChildAt(0));
        // Each picker that returns a value switches its editor icon to the matching select mipmap.
        assertEquals(R.mipmap.cover_select, imageRes(activity, R.id.iv_fengmian));

        click(activity.findViewById(R.id.iv_zaiyao));
        Activity summary = openStarted(activity, com.pelmevex.app21751.newforum.activity.SummaryActivity.class);
        ((EditText) summary.findViewById(R.id.et_content)).setText("摘要内容");
        click(summary.findViewById(R.id.tv_confirm));
        assertEquals(R.mipmap.zai_yao_select, imageRes(activity, R.id.iv_zaiyao));

        click(activity.findViewById(R.id.iv_yingyue));
        Activity music = openStarted(activity, com.pelmevex.app21751.newforum.activity.ChooseMusicActivity.class);
        ((EditText) music.findViewById(R.id.et_content)).setText("http://127.0.0.1/song.mp3");
        click(music.findViewById(R.id.tv_confirm));
        assertEquals(R.mipmap.music_select, imageRes(activity, R.id.iv_yingyue));

        click(activity.findViewById(R.id.tv_choose_address));
        Activity place = openStarted(activity, com.pelmevex.app21751.activity.Pai.AddressPicker.class);
        ((EditText) place.findViewById(R.id.et_content)).setText("西湖");
        click(place.findViewById(R.id.tv_confirm));
        assertEquals("西湖", ((TextView) activity.findViewById(R.id.tv_choose_address)).getText().toString());
        // A chosen place also shows the icon for clearing it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_delete_address).getVisibility());

        click(activity.findViewById(R.id.tv_forum_preview));
        Activity preview = openStarted(activity, ForumPreviewActivity.class);
        click(preview.findViewById(R.id.tv_publish));
        TestServer.waitFor(preview::isFinishing);
        ForumRoutes.Thread thread = server.store().<ForumRoutes.Thread>list("forum.threads").stream()
                .filter(t -> t.subject.equals("带摘要的帖子")).findFirst().get();
        // Summary and place reach the stored thread through the preview's publish.
        assertEquals("摘要内容", thread.summary);
        assertEquals("西湖", thread.address);
    }
}
