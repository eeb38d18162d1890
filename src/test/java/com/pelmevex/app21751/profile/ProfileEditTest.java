/*
 * Tests the profile editing screens: the cover grid and pager, the signature, the declaration text
 * and image cropping. Events subscribes to the application bus and keeps every ProfileInfo,
 * CoverChangedEvent and ReloadEvent it receives, in order, so a test can check what its edit
 * posted. Each test that registers it unregisters it at the end. Edits that reach the server wait
 * for the screen to finish, then check the store's user, the session or the local database. The
 * crop tests work on files in a temporary folder.
 */
package com.pelmevex.app21751.profile;

import com.pelmevex.app21751.testing.TapGates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.CropImageActivity;
import com.pelmevex.app21751.activity.My.DeclarationActivity;
import com.pelmevex.app21751.activity.My.PersonBgActivity;
import com.pelmevex.app21751.activity.My.PersonBgChangeActivity;
import com.pelmevex.app21751.activity.My.SignatureActivity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.testing.Views;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.profile.ProfileInfo;
import lib.base.core.config.ImageConfig;
import lib.base.core.event.ReloadEvent;
import lib.base.db.DatabaseHelper;
import lib.common.account.session.UserSession;
import shared.framework.core.event.CoverChangedEvent;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    @ClassRule
    public static final TestServer server = new TestServer();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void openClickGate() throws Exception {
        TapGates.reopen();
    }

    public static class Events {
        /**
         * Holds events in arrival order, one onEvent per event type, so index 0 is the first event
         * an edit posted.
         */
        public final List<Object> seen = new ArrayList<>();

        public void onEvent(ProfileInfo event) {
            seen.add(event);
        }

        public void onEvent(CoverChangedEvent event) {
            seen.add(event);
        }

        public void onEvent(ReloadEvent event) {
            seen.add(event);
        }
    }

    /**
     * JUnit makes a new test instance per test, so each test starts with an empty seen list.
     */
    private final Events events = new Events();

    @Test
    public void coverPickedFromTheGridIsSavedOnTheServerAndInTheSession() {
        Store.User me = server.signIn();
        MyApplication.getBus().register(events);
        PersonBgActivity grid = Robolectric.buildActivity(PersonBgActivity.class).setup().get();
        RecyclerView list = grid.recyclerView;
        // Laid out 6000 high so the twelve grid items, including position 4 tapped next, have view
        // holders.
        Views.layout(list, 6000);
        assertEquals(12, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent next = shadowOf(grid).getNextStartedActivity();
        // The grid passes the tapped position, 4, as the selected index.
        assertEquals(4, next.getIntExtra(PersonBgChangeActivity.SELECT_BG_INDEX, -1));

        PersonBgChangeActivity pager = Robolectric.buildActivity(PersonBgChangeActivity.class, next).setup().get();
        // Titles count from one: index 4 shows 5/12, and moving to item 6 shows 7/12.
        assertEquals("5/12", pager.tv_title.getText().toString());
        pager.viewPager.setCurrentItem(6);
        assertEquals("7/12", pager.tv_title.getText().toString());
        pager.rl_change.performClick();
        TestServer.waitFor(pager::isFinishing);
        // Saving item 6 stores cover 7 on both the server's user and the session, so the stored
        // cover is the index plus one.
        assertEquals(7, me.cover);
        assertEquals(7, UserSession.getInstance().getUserData().getCover());
        assertTrue(events.seen.get(0) instanceof CoverChangedEvent);
        MyApplication.getBus().unregister(events);
    }

    @Test
    public void signatureIsSavedOnTheServerAndInTheLocalRecord() {
        Store.User me = server.signIn();
        MyApplication.getBus().register(events);
        SignatureActivity activity = Robolectric.buildActivity(SignatureActivity.class,
                new Intent().putExtra(SignatureActivity.SIGNATURE_TAG, "旧签名")).setup().get();
        assertEquals("旧签名", activity.edit_signature.getText().toString());
        activity.edit_signature.setText("周末爱爬山");
        activity.btn_save.performClick();
        TestServer.waitFor(activity::isFinishing);
        assertEquals("周末爱爬山", me.sign);
        // The first row of the local user table also holds the new signature, and the first event
        // posted is a ReloadEvent.
        assertEquals("周末爱爬山", DatabaseHelper.getUserDao().loadAll().get(0).getSign());
        assertTrue(events.seen.get(0) instanceof ReloadEvent);
        MyApplication.getBus().unregister(events);
        // Runs whatever the save left queued on the main looper after the subscriber is gone.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signatureRefusedWhenSignedOutLetsTheUserRetry() {
        // Signed out: the save disables the button during the request, the refusal makes it
        // clickable again, and the screen stays open.
        SignatureActivity activity = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        activity.edit_signature.setText("周末爱爬山");
        activity.btn_save.performClick();
        assertFalse(activity.btn_save.isClickable());
        TestServer.waitFor(() -> activity.btn_save.isClickable());
        assertFalse(activity.isFinishing());
        List<Store.Hit> hits = server.store().hits("user/update-info");
        // The last update-info request the server saw has no user attached.
        assertNull(hits.get(hits.size() - 1).user);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void declarationCountsAndPostsTheTextWhenLeft() {
        MyApplication.getBus().register(events);
        DeclarationActivity activity = Robolectric.buildActivity(DeclarationActivity.class,
                new Intent().putExtra("DECLARATION", "你好")).setup().get();
        // The count shows characters against 60: two for the initial text, ten after the edit.
        assertEquals("(2/60)", activity.tv_count.getText().toString());
        activity.et_declaration.setText("想找个一起爬山的朋友");
        assertEquals("(10/60)", activity.tv_count.getText().toString());
        // Leaving with back posts a ProfileInfo carrying the text as signature and its length, 10,
        // as status.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        ProfileInfo info = (ProfileInfo) events.seen.get(0);
        assertEquals(10, info.getStatus());
        assertEquals("想找个一起爬山的朋友", info.getSignature());
        MyApplication.getBus().unregister(events);
    }

    @Test
    public void cropSavesTheFramedPartAsTheOnlySelectedPicture() throws Exception {
        // A real 400 by 300 JPEG for the cropper to read.
        File picked = folder.newFile("picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageConfig.cropPath = new File(folder.getRoot(), "crop.jpg").getPath();
        // Seeds an earlier entry in the application's selected-image list. After cropping, the
        // list holds only the crop path.
        MyApplication.getmSeletedImg().add("earlier.jpg");
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class,
                new Intent().putExtra("path", picked.getPath())).setup().visible().get();
        activity.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, MyApplication.getmSeletedImg().size());
        assertEquals(ImageConfig.cropPath, MyApplication.getmSeletedImg().get(0));
        // The crop file exists and is not empty.
        assertTrue(new File(ImageConfig.cropPath).length() > 0);
    }

    /** Real decoding (legacy graphics makes up a bitmap for any path). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cropWithoutAPictureReturnsNoResult() {
        ImageConfig.cropPath = new File(folder.getRoot(), "crop.jpg").getPath();
        // The path names a file that was never created. Pressing OK still finishes the screen, but
        // with RESULT_CANCELED and no crop file written.
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class,
                new Intent().putExtra("path", new File(folder.getRoot(), "gone.jpg").getPath())).setup().visible().get();
        activity.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(new File(ImageConfig.cropPath).exists());
    }
}
