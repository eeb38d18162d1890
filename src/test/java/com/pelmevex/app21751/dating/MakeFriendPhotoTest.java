/*
 * Robolectric tests of the friend photo album screen and its picture viewer, run without a test
 * server. open() starts the album with three photos, whose small URLs are fixed and whose big URLs
 * are built from bigUrls, and passes a mask, tips and review status through the intent. photo()
 * finds a laid-out grid cell, viewed() checks the viewer intent that the last tap started, and
 * dialog() fetches the latest Custom2btnDialog. The cases cover a fully open album, a partly
 * hidden one that depends on the viewer's own review status, one closed by the owner's tips
 * setting, and saving pictures from the viewer.
 */
package com.pelmevex.app21751.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.My.EditPersonInfoActivity;
import com.pelmevex.app21751.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app21751.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app21751.entity.AttachesEntity;
import com.pelmevex.app21751.entity.my.PhotoInfoEntity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import lib.app.core.event.ReviewStatusEvent;

@RunWith(RobolectricTestRunner.class)
public class MakeFriendPhotoTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set by open(); close() ends the activity without a null check, so every test must call
     * open().
     */
    private ActivityController<MakeFriendPhotoActivity> controller;
    private MakeFriendPhotoActivity activity;
    /** Where the photos' big pictures are. */
    private String bigUrls = "http://127.0.0.1:1/";

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /**
     * mask, tips and review go in as MASK_STATUS, TIPS_STATUS and review_status_me; bigUrls is
     * read here, so a test must change it before calling open().
     */
    private void open(int mask, int tips, int review) {
        ArrayList<PhotoInfoEntity> photos = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            PhotoInfoEntity photo = new PhotoInfoEntity();
            photo.setUrl("http://127.0.0.1:1/small" + i + ".png");
            photo.setBig_url(bigUrls + "big" + i + ".png");
            photos.add(photo);
        }
        Intent intent = new Intent().putExtra("PHOTO_DETAIL", photos).putExtra("MASK_STATUS", mask)
                .putExtra("TIPS_STATUS", tips).putExtra("review_status_me", review);
        controller = Robolectric.buildActivity(MakeFriendPhotoActivity.class, intent).setup();
        activity = controller.get();
    }

    private View photo(int position) {
        RecyclerView grid = activity.findViewById(R.id.rv_content);
        // Lays the grid out at 1920 so its rows get view holders; findViewHolderForAdapterPosition
        // gives null for rows that are not laid out.
        Views.layout(grid, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private List<AttachesEntity> viewed(int position) {
        // Consumes the next started activity, so each call checks the intent of one tap; it must
        // be the viewer, opened at position.
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(position, viewer.getIntExtra("position", -1));
        return (List<AttachesEntity>) viewer.getSerializableExtra("photo_list");
    }

    private Custom2btnDialog dialog() {
        return (Custom2btnDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void photosOpenInTheViewerAsTheAlbumAllows() {
        // Mask 3 leaves every photo open: no lock label, and the viewer receives all three photos.
        open(3, 0, -1);
        assertEquals(View.GONE, photo(1).findViewById(R.id.tv_lock).getVisibility());
        photo(0).performClick();
        assertEquals(3, viewed(0).size());
        photo(2).performClick();
        List<AttachesEntity> all = viewed(2);
        // Index 2 of the list is the third photo, whose big URL ends in big3.png.
        assertEquals("http://127.0.0.1:1/big3.png", all.get(2).getBig_url());
        activity.findViewById(R.id.rl_finish).performClick();
        // Runs queued main-thread work from the back tap before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void viewerPagesFromThePhotoTappedAndSavesTheShownPicture() throws Exception {
        // Big pictures now point at files in a temporary folder; only big1.png and big3.png are
        // written, as 40 × 30 PNGs, so the second photo's picture is missing.
        bigUrls = folder.getRoot().getPath() + "/";
        for (String name : new String[]{"big1.png", "big3.png"}) {
            try (FileOutputStream out = new FileOutputStream(folder.newFile(name))) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        open(3, 0, -1);
        photo(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Starts a real viewer from the captured intent; tapping the photo at index 1 opens it on
        // page 1, labelled "2/3" (index + 1 over the count).
        PhotoSeeAndSaveActivity viewer = Robolectric.buildActivity(PhotoSeeAndSaveActivity.class, intent).setup().get();
        TextView position = viewer.findViewById(R.id.tv_position);
        ViewPager pager = viewer.findViewById(R.id.vp_photo);
        assertEquals("2/3", position.getText().toString());
        assertEquals(1, pager.getCurrentItem());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // Saving the second picture fails because big2.png does not exist, and the public Pictures
        // folder stays empty; list() returns null if that folder was never created.
        viewer.findViewById(R.id.tv_save).performClick();
        TestServer.waitFor(() -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pictures.list() == null || pictures.list().length == 0);

        pager.setCurrentItem(2);
        assertEquals("3/3", position.getText().toString());
        // After paging to index 2, labelled "3/3", saving the existing big3.png writes one
        // non-empty file into Pictures.
        viewer.findViewById(R.id.tv_save).performClick();
        TestServer.waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, pictures.list().length);
        assertTrue(new File(pictures, pictures.list()[0]).length() > 0);
    }

    @Test
    public void hiddenPhotosWaitForTheViewersReview() {
        // Mask 1 with review status 2: photo 0 stays open and photo 1 shows the lock label.
        open(1, 0, 2);
        assertEquals(View.VISIBLE, photo(1).findViewById(R.id.tv_lock).getVisibility());
        photo(0).performClick();
        // Tapping an open photo passes only the open photos to the viewer, here one.
        assertEquals(1, viewed(0).size());

        photo(1).performClick();
        // While the viewer's review has failed, a hidden photo shows a dialog whose confirm button
        // opens EditPersonInfoActivity with type 2.
        assertEquals("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", dialog().getContentView().getText().toString());
        dialog().getConfirmButton().performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPersonInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(2, edit.getIntExtra("type", 0));

        // Review events posted on the app bus update the screen's status: 0 gives an in-review
        // dialog that starts nothing, and 1 lets the hidden photo open the viewer with all three
        // photos.
        MyApplication.getBus().post(new ReviewStatusEvent(0));
        photo(1).performClick();
        assertEquals("资料审核中，请耐心等待", dialog().getContentView().getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        MyApplication.getBus().post(new ReviewStatusEvent(1));
        photo(1).performClick();
        assertEquals(3, viewed(1).size());
    }

    @Test
    public void otherPhotosFollowTheOwnersTips() {
        // Mask 0 with tips 4: tapping a photo shows a dialog whose confirm button leads to
        // LoginActivity.
        open(0, 4, -1);
        photo(1).performClick();
        dialog().getConfirmButton().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // tipsStatus is set directly on the activity to walk through the other cases: 3 sends the
        // user to profile editing, 2 and 1 only explain, and for 1 confirming just closes the
        // dialog and starts nothing.
        activity.tipsStatus = 3;
        photo(2).performClick();
        assertEquals("查看隐藏信息，需要先完善自己的资料哦！", dialog().getContentView().getText().toString());
        dialog().getConfirmButton().performClick();
        assertEquals(EditPersonInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.tipsStatus = 2;
        photo(1).performClick();
        assertEquals("对不起，该用户设置了仅好友查看，需要相互关注哦", dialog().getContentView().getText().toString());
        activity.tipsStatus = 1;
        photo(1).performClick();
        assertEquals("对不起，此信息私密无权查看", dialog().getContentView().getText().toString());
        dialog().getConfirmButton().performClick();
        assertTrue(!dialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
