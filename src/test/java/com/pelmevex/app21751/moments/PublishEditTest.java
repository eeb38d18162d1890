/*
 * Checks the two publish-editing screens under Robolectric. Each screen is fed a small text file
 * from the app cache directory as its media, and the test reads back the result code and result
 * intent it finishes with. The photo screen either passes its path on with RESULT_OK or cancels.
 * The video screen is driven through a filter swipe, the filter strip, the cover range dialog and
 * the next step, and both the presenter's state and the returned extras are checked. close()
 * destroys whichever screen the field last held.
 */
package com.pelmevex.app21751.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.publish.edit.photo.PublishEditPhotoActivity;
import com.pelmevex.app21751.activity.publish.edit.video.PublishEditVideoActivity;
import com.pelmevex.app21751.wedgit.camera.cover.SelectCoverBottomSheetDialog;
import com.pelmevex.app21751.wedgit.camera.filter.ChooseFilterBottomSheetDialog;
import com.pelmevex.app21751.testing.Views;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.time.Duration;

import lib.app.core.activity.publish.edit.video.presenter.PublishEditVideoPresenterImpl;

@RunWith(RobolectricTestRunner.class)
public class PublishEditTest {
    /**
     * The wildcard type lets the same field hold either screen's controller for close().
     */
    private ActivityController<? extends Activity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /**
     * Writes "content of <name>" into a cache-dir file, overwriting any earlier one, so the saved
     * video can later be compared with it.
     */
    private static File file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileWriter out = new FileWriter(file)) {
            out.write("content of " + name);
        }
        return file;
    }

    @Test
    public void thePhotoGoesOnToPublishingOrIsDropped() throws Exception {
        File photo = file("photo.jpg");
        Intent start = new Intent().putExtra("edit_photo_path", photo.getPath());
        ActivityController<PublishEditPhotoActivity> next = Robolectric.buildActivity(PublishEditPhotoActivity.class, start).setup();
        // Stored so close() cleans up if an assert below fails; it is destroyed by hand at the end
        // because the field is then reused.
        controller = next;
        next.get().imvNextStep.performClick();
        // The next step finishes with RESULT_OK and hands back the same path under
        // edit_photo_path.
        assertEquals(Activity.RESULT_OK, shadowOf(next.get()).getResultCode());
        assertEquals(photo.getPath(), shadowOf(next.get()).getResultIntent().getStringExtra("edit_photo_path"));
        assertTrue(next.get().isFinishing());
        next.pause().stop().destroy();

        // The same intent builds a fresh screen to check the back button, which finishes with
        // RESULT_CANCELED.
        ActivityController<PublishEditPhotoActivity> back = Robolectric.buildActivity(PublishEditPhotoActivity.class, start).setup();
        controller = back;
        back.get().rlBack.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back.get()).getResultCode());
        assertTrue(back.get().isFinishing());
    }

    @Test
    public void aVideoGetsAFilterByASwipeOrTheStripAndACoverRangeAndIsSaved() throws Exception {
        File video = file("clip.mp4");
        ActivityController<PublishEditVideoActivity> edit = Robolectric.buildActivity(PublishEditVideoActivity.class,
                new Intent().putExtra("video_origin_path", video.getPath())).setup();
        controller = edit;
        PublishEditVideoActivity activity = edit.get();
        // The cast exposes the presenter's filter and cover getters that the asserts read.
        PublishEditVideoPresenterImpl presenter = (PublishEditVideoPresenterImpl) activity.presenter;

        long t = SystemClock.uptimeMillis();
        View surface = activity.glSurfaceView;
        // A left swipe at a fixed y, from x 600 through 400 to 100 in 20 ms steps, moves to the
        // next filter, "1_fresh".
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 500, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 400, 500, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 500, 0));
        assertEquals("清新", activity.tvFilterDesc.getText().toString());
        assertEquals("1_fresh", presenter.getFilterName());

        activity.llFilter.performClick();
        ChooseFilterBottomSheetDialog filters = activity.filterDialog;
        assertTrue(filters.isShowing());
        // While the filter strip is showing, the next-step button is hidden; it comes back only
        // after the dialog is dismissed and the looper idles.
        assertEquals(View.GONE, activity.btnNextStep.getVisibility());
        RecyclerView strip = filters.recyclerView;
        // A 300-pixel layout binds the strip's items; the item whose tv_filter reads "暖阳" is then
        // tapped, which selects "2_warm".
        Views.layout(strip, 300);
        View warm = null;
        for (int i = 0; i < strip.getChildCount(); i++) {
            android.widget.TextView name = strip.getChildAt(i).findViewById(R.id.tv_filter);
            if ("暖阳".equals(name.getText().toString())) {
                warm = strip.getChildAt(i);
            }
        }
        warm.performClick();
        assertEquals("2_warm", presenter.getFilterName());
        filters.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.btnNextStep.getVisibility());

        activity.llCover.performClick();
        SelectCoverBottomSheetDialog cover = activity.coverDialog;
        // Seekbar values 2000 and 5000 become the presenter's cover start and end once the dialog
        // is dismissed.
        cover.startBar.setProgress(2000);
        cover.endBar.setProgress(5000);
        cover.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000, presenter.getCoverStart());
        assertEquals(5000, presenter.getCoverEnd());

        activity.btnNextStep.performClick();
        // 100 ms of looper time lets the save finish before the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("2_warm", result.getStringExtra("filter"));
        assertEquals(2000, result.getIntExtra("cover_start", -1));
        // The file named by video_path holds the same text as the input clip.
        assertEquals("content of clip.mp4", new String(Files.readAllBytes(new File(result.getStringExtra("video_path")).toPath())));
        assertTrue(activity.isFinishing());
    }
}
