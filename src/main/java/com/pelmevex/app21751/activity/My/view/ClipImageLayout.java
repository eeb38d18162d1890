/*
 * Shows a picture under a fixed square frame, lets the user move it with one finger and zoom it
 * with two, and cuts out the framed square. All gestures edit one shared Matrix that is applied to
 * the inner ImageView, and setImageBitmap resets that matrix through fitToFrame after layout. The
 * frame is the view's width minus 20dp on each side and is centred vertically; dispatchDraw and
 * getClippedBitmap compute that square the same way.
 */
package com.pelmevex.app21751.activity.My.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * An image the user drags and pinches under a square frame; {@link #getClippedBitmap()} is what the
 * frame holds.
 */
public class ClipImageLayout extends FrameLayout {

    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint();
    private final ScaleGestureDetector scaleDetector;
    /**
     * 20dp in pixels (e.g. 60 px at density 3), kept free on each side of the frame.
     */
    private final int framePadding;
    /**
     * Position of the previous touch event, used as the start point for the next drag delta.
     */
    private float lastX;
    private float lastY;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale is post-applied around the fingers' focus point, so the spot under the
                // fingers stays in place while zooming.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        // ImageView.setImageBitmap(null) would leave an empty drawable; no picture is no drawable
        imageView.setImageDrawable(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
        // Posted so the fit runs once the view has a size; before layout getWidth() is 0 and
        // fitToFrame would return without doing anything.
        post(this::fitToFrame);
    }

    /** The image scaled to cover the frame, centred. */
    private void fitToFrame() {
        if (imageView.getDrawable() == null || getWidth() == 0) {
            return;
        }
        int w = imageView.getDrawable().getIntrinsicWidth();
        int h = imageView.getDrawable().getIntrinsicHeight();
        float frame = getWidth() - 2f * framePadding;
        // The larger ratio makes the image cover the frame on both axes, e.g. a 960 px frame and a
        // 1920x1080 image give max(0.5, 0.889) = 0.889, so the image is scaled to about 1707x960.
        float scale = Math.max(frame / w, frame / h);
        matrix.setScale(scale, scale);
        // Centres the scaled image in the view; in that example, on a 1080-wide view, the x shift
        // is (1080 - 1707) / 2 ≈ -313.
        matrix.postTranslate((getWidth() - w * scale) / 2f, (getHeight() - h * scale) / 2f);
        imageView.setImageMatrix(matrix);
    }

    /** What the square frame holds now, or null when there is no picture or nothing is laid out yet. */
    public Bitmap getClippedBitmap() {
        int size = getWidth() - 2 * framePadding;
        if (imageView.getDrawable() == null || size <= 0 || getHeight() < size) {
            return null;
        }
        // Renders the image as it is currently transformed, at view size, so the crop matches what
        // the user sees.
        Bitmap whole = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(whole));
        // Crops the frame square, e.g. a 1080x1500 view with 60 px padding gives a 960x960 bitmap
        // starting at (60, 270).
        return Bitmap.createBitmap(whole, framePadding, (getHeight() - size) / 2, size, size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Dragging pauses while a pinch is in progress, so the two gestures do not both move the
        // image.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            imageView.setImageMatrix(matrix);
        }
        // Updated on every event, DOWN included, so the first MOVE of a drag measures from where
        // the finger landed.
        lastX = event.getX();
        lastY = event.getY();
        // Returning true claims the gesture, so the later MOVE events keep arriving.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the frame outline sits on top of the picture.
        super.dispatchDraw(canvas);
        int size = getWidth() - 2 * framePadding;
        int top = (getHeight() - size) / 2;
        canvas.drawRect(framePadding, top, framePadding + size, top + size, framePaint);
    }
}
