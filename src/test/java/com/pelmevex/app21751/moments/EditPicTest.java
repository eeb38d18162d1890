/*
 * Robolectric tests of the picture editor, run with native graphics so bitmaps hold real pixels
 * that can be read back. open writes a 400x200 grey PNG to the cache and starts the editor on its
 * path. drag lays the editor out at the picture's size, so view and picture coordinates match,
 * then sends down, move and up events. The controller is torn down after each test, so every test
 * must call open first.
 */
package com.pelmevex.app21751.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app21751.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app21751.activity.photo.editpic.wedgit.ColorPicker;
import com.pelmevex.app21751.activity.photo.editpic.wedgit.IMGView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import manager.EditPicManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPicTest {
    private ActivityController<EditPicActivity> controller;

    @After
    public void close() {
        // Closes the editor opened by open; controller is null if a test never called it.
        controller.pause().stop().destroy();
    }

    private EditPicActivity open() throws Exception {
        // 400x200 matches the layout in drag, so a touch at (x, y) lands on picture pixel (x, y).
        Bitmap grey = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.GRAY);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the grey survives exactly and later pixel checks can compare
            // with Color.GRAY.
            grey.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        controller = Robolectric.buildActivity(EditPicActivity.class, new Intent().putExtra("path", file.getPath())).setup();
        return controller.get();
    }

    /** Drags a finger over the editor from one point of the picture to another (picture pixels). */
    private static void drag(IMGView view, float x1, float y1, float x2, float y2) {
        // Measured and laid out before every drag, because touches are mapped through the view's
        // current size.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 200);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // The move goes to the midpoint, e.g. (200, 100) for a drag from (20, 100) to (380, 100).
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    @Test
    public void doodleInAColourUndoItAndMosaicAStroke() throws Exception {
        EditPicActivity activity = open();
        IMGView canvas = activity.findViewById(R.id.img_view);
        activity.findViewById(R.id.tv_doodle).performClick();
        assertEquals(IMGMode.DOODLE, canvas.getMode());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_doodle).getVisibility());
        ColorPicker colours = activity.findViewById(R.id.color_picker);
        ((RadioButton) colours.getChildAt(3)).setChecked(true);

        drag(canvas, 20, 100, 380, 100);
        // (200, 100) lies on the horizontal stroke drawn from x 20 to x 380 along y 100.
        assertEquals(Color.parseColor("#2196F3"), canvas.saveBitmap().getPixel(200, 100));
        activity.findViewById(R.id.iv_undo).performClick();
        assertEquals(Color.GRAY, canvas.saveBitmap().getPixel(200, 100));

        // Switching to mosaic swaps the doodle panel for the mosaic one; one drag makes one
        // mosaic, and the back button removes it.
        activity.findViewById(R.id.tv_mosaic).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_mosaic).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_doodle).getVisibility());
        drag(canvas, 20, 100, 380, 100);
        assertEquals(1, canvas.getMosaics().size());
        activity.findViewById(R.id.tv_msk_back).performClick();
        assertEquals(0, canvas.getMosaics().size());

        // Tapping the active mode again leaves it, so the mode becomes NONE.
        activity.findViewById(R.id.tv_mosaic).performClick();
        assertEquals(IMGMode.NONE, canvas.getMode());
    }

    @Test
    public void clipRotateAndSaveHandTheNewPictureBack() throws Exception {
        EditPicActivity activity = open();
        AtomicReference<String> saved = new AtomicReference<>();
        // The manager's callback receives the path of the saved file.
        EditPicManager.Holder.INSTANCE.setCallback(saved::set);
        IMGView canvas = activity.findViewById(R.id.img_view);

        activity.findViewById(R.id.tv_clip).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_clip).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom).getVisibility());
        // Dragging from (100, 50) to (300, 150) sets the clip box, and finishing the clip leaves a
        // 200x100 picture.
        drag(canvas, 100, 50, 300, 150);
        activity.findViewById(R.id.iv_club_finish).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bottom).getVisibility());
        assertEquals(200, canvas.saveBitmap().getWidth());
        assertEquals(100, canvas.saveBitmap().getHeight());

        // After rotating and then cancelling, the picture is 100 wide, and the saved file is
        // 100x200: the 200x100 clip turned a quarter.
        activity.findViewById(R.id.tv_clip).performClick();
        activity.findViewById(R.id.iv_rotate).performClick();
        activity.findViewById(R.id.iv_club_cancel).performClick();
        assertEquals(100, canvas.saveBitmap().getWidth());

        // Finishing writes the file, hands its path to the callback and closes the editor.
        activity.findViewById(R.id.tv_last_finish).performClick();
        assertNotNull(saved.get());
        Bitmap written = BitmapFactory.decodeFile(saved.get());
        assertEquals(100, written.getWidth());
        assertEquals(200, written.getHeight());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClipDraggedInTheEmptyAreaBelowThePictureKeepsItsBottomRow() throws Exception {
        EditPicActivity activity = open();
        IMGView canvas = activity.findViewById(R.id.img_view);
        activity.findViewById(R.id.tv_clip).performClick();
        // A square editor shows the 400x200 picture centred, with empty bands above and below it.
        canvas.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        canvas.layout(0, 0, 400, 400);
        long t = SystemClock.uptimeMillis();
        // The picture covers y 100 to 300, so this whole drag, from y 320 to y 380, lies in the
        // lower empty band.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 320, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 350, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 380, 0));
        activity.findViewById(R.id.iv_club_finish).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bottom).getVisibility());
        // The clip keeps its width, x 100 to 300, and is pressed to the single bottom row of the
        // picture.
        assertEquals(200, canvas.saveBitmap().getWidth());
        assertEquals(1, canvas.saveBitmap().getHeight());
    }
}
