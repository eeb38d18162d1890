/*
 * Holds a mutable copy of the picture and two stroke lists, mosaics and doodles, whose points are
 * in picture pixels. fit() builds the picture-to-view matrix and its inverse, which are used both
 * to draw and to map touches back. Touches extend the current stroke or, in clip mode, redraw the
 * clip rectangle. doClip() and doRotate() bake the strokes in through saveBitmap() and reload the
 * result through setImageBitmap(), which empties the stroke lists and the cached mosaic paints;
 * notifyStates() reports whether each list can be undone.
 */
package com.pelmevex.app21751.activity.photo.editpic.wedgit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelmevex.app21751.activity.photo.editpic.core.DoodleMask;
import com.pelmevex.app21751.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app21751.activity.photo.editpic.core.MskStyleMode;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The picture editor's canvas: shows the picture fitted to the view; a finger draws doodles (in the
 * pen colour) or mosaics (in blocks or blurred) on it, or in clip mode drags the part to keep.
 * Clipping and rotating bake the strokes into the picture.
 */
public class IMGView extends View {
    private static final float DOODLE_WIDTH = 12f;
    private static final float MOSAIC_WIDTH = 48f;
    /**
     * A mosaic block is this many picture pixels on each side; see mosaicPaint().
     */
    private static final int MOSAIC_BLOCK = 24;

    private Bitmap image;
    private IMGMode mode = IMGMode.NONE;
    private MskStyleMode mosaicStyle = MskStyleMode.COMMONMSK;
    private int penColor = Color.WHITE;
    private final List<DoodleMask> doodles = new ArrayList<>();
    private final List<DoodleMask> mosaics = new ArrayList<>();
    /**
     * The stroke the finger is drawing; null between an ACTION_UP and the next ACTION_DOWN.
     */
    private DoodleMask stroke;
    private RectF clipRect;
    private float clipStartX, clipStartY;
    private DoodleMask.MaskStateListener maskListener;
    private final Matrix toView = new Matrix();
    private final Matrix toImage = new Matrix();
    /** The mosaic stroke paint of each style, made from the current picture. */
    private final Map<MskStyleMode, Paint> mosaicPaints = new EnumMap<>(MskStyleMode.class);

    public IMGView(Context context) {
        super(context);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        // The view keeps its own ARGB_8888 copy; the strokes, mosaic paints and clip belong to the
        // previous picture and are dropped.
        image = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        mosaicPaints.clear();
        doodles.clear();
        mosaics.clear();
        clipRect = null;
        notifyStates();
        invalidate();
    }

    public void setDoodleMaskListener(DoodleMask.MaskStateListener listener) {
        maskListener = listener;
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public IMGMode getMode() {
        return mode;
    }

    public void setMode(IMGMode mode) {
        this.mode = mode;
        // Entering clip mode without a rectangle starts from the whole picture.
        if (mode == IMGMode.CLIP && image != null && clipRect == null) {
            clipRect = new RectF(0, 0, image.getWidth(), image.getHeight());
        }
        invalidate();
    }

    public void setModeStyle(IMGMode mode, MskStyleMode style) {
        // Only the mosaic style can be set; any other mode is ignored.
        if (mode == IMGMode.MOSAIC) {
            mosaicStyle = style;
        }
    }

    public void undoDoodle() {
        if (!doodles.isEmpty()) {
            doodles.remove(doodles.size() - 1);
            notifyStates();
            invalidate();
        }
    }

    public void undoMosaic() {
        if (!mosaics.isEmpty()) {
            mosaics.remove(mosaics.size() - 1);
            notifyStates();
            invalidate();
        }
    }

    public void resetClip() {
        if (image != null) {
            clipRect = new RectF(0, 0, image.getWidth(), image.getHeight());
            invalidate();
        }
    }

    public void cancelClip() {
        clipRect = null;
        invalidate();
    }

    /** Keeps only the clip rectangle of the picture as drawn so far. */
    public void doClip() {
        if (image == null || clipRect == null) {
            return;
        }
        Bitmap drawn = saveBitmap();
        // The rectangle is rounded and kept inside the picture with at least one pixel. On a
        // 100x80 picture, (90.4, 10, 130, 50) gives left 90, top 10, width min(10, 40) = 10 and
        // height 40.
        int left = Math.max(0, Math.min(drawn.getWidth() - 1, Math.round(clipRect.left)));
        int top = Math.max(0, Math.min(drawn.getHeight() - 1, Math.round(clipRect.top)));
        int width = Math.max(1, Math.min(drawn.getWidth() - left, Math.round(clipRect.width())));
        int height = Math.max(1, Math.min(drawn.getHeight() - top, Math.round(clipRect.height())));
        // setImageBitmap() clears the strokes, which are already part of the cropped picture.
        setImageBitmap(Bitmap.createBitmap(drawn, left, top, width, height));
    }

    /** Turns the picture as drawn so far a quarter turn clockwise. */
    public void doRotate() {
        if (image == null) {
            return;
        }
        Matrix rotate = new Matrix();
        rotate.postRotate(90);
        Bitmap drawn = saveBitmap();
        // The strokes are baked into the rotated picture, so setImageBitmap() clearing them loses
        // nothing.
        setImageBitmap(Bitmap.createBitmap(drawn, 0, 0, drawn.getWidth(), drawn.getHeight(), rotate, true));
    }

    /** The picture with every stroke drawn on it, at the picture's size. */
    public Bitmap saveBitmap() {
        // Needs a picture; doClip() and doRotate() check for one before calling.
        Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
        drawStrokes(new Canvas(out));
        return out;
    }

    private void drawStrokes(Canvas canvas) {
        // Mosaics are drawn first so doodles lie over them.
        for (DoodleMask mask : mosaics) {
            canvas.drawPath(mask.path, mosaicPaint(mask.style));
        }
        for (DoodleMask doodle : doodles) {
            canvas.drawPath(doodle.path, doodlePaint(doodle.color));
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<DoodleMask> getMosaics() {
        return mosaics;
    }

    private Paint doodlePaint(int color) {
        Paint paint = strokePaint(DOODLE_WIDTH);
        paint.setColor(color);
        return paint;
    }

    private Paint mosaicPaint(MskStyleMode style) {
        Paint cached = mosaicPaints.get(style);
        if (cached != null) {
            return cached;
        }
        Paint paint = strokePaint(MOSAIC_WIDTH);
        int w = Math.max(1, image.getWidth() / MOSAIC_BLOCK);
        int h = Math.max(1, image.getHeight() / MOSAIC_BLOCK);
        // The picture is shrunk by MOSAIC_BLOCK and scaled back up. Without filtering, each small
        // pixel becomes a hard square; with filtering (BLUR) it is smoothed. A 480x240 picture
        // gives 20x10, so each block is 24x24.
        Bitmap small = Bitmap.createScaledBitmap(image, w, h, style == MskStyleMode.BLUR);
        Bitmap cover = Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), style == MskStyleMode.BLUR);
        // The shader is in picture pixels, so one paint fits both the view canvas after
        // concat(toView) and the saveBitmap() canvas; it stays cached until the next
        // setImageBitmap().
        paint.setShader(new BitmapShader(cover, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        mosaicPaints.put(style, paint);
        return paint;
    }

    private static Paint strokePaint(float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(width);
        return paint;
    }

    private void notifyStates() {
        if (maskListener != null) {
            // Both flags are sent on every change: mosaics to mask back and doodles to cancel.
            maskListener.onMskBackState(!mosaics.isEmpty());
            maskListener.onCancelState(!doodles.isEmpty());
        }
    }

    private void fit() {
        toView.reset();
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            toImage.reset();
            return;
        }
        // Scales to fit the whole picture and centres it. A 2160x1440 picture in a 1080x1920 view
        // gives scale min(0.5, 1.33) = 0.5, a size of 1080x720 and an offset of (0, 600).
        float scale = Math.min(1f * getWidth() / image.getWidth(), 1f * getHeight() / image.getHeight());
        toView.postScale(scale, scale);
        toView.postTranslate((getWidth() - image.getWidth() * scale) / 2, (getHeight() - image.getHeight() * scale) / 2);
        toView.invert(toImage);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to other views when there is nothing to draw on.
        if (image == null || mode == IMGMode.NONE) {
            return false;
        }
        // fit() runs on each event so the mapping follows the current view size.
        fit();
        float[] point = {event.getX(), event.getY()};
        toImage.mapPoints(point);
        float x = point[0], y = point[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mode == IMGMode.CLIP) {
                    clipStartX = x;
                    clipStartY = y;
                } else {
                    // The stroke joins its list at ACTION_DOWN, so it is drawn while the finger
                    // moves; the undo state is reported only at ACTION_UP.
                    stroke = new DoodleMask(mode, penColor, mosaicStyle);
                    stroke.path.moveTo(x, y);
                    (mode == IMGMode.DOODLE ? doodles : mosaics).add(stroke);
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (mode == IMGMode.CLIP) {
                    // The rectangle spans the down point and the current point in either
                    // direction, with each edge clamped to the picture.
                    clipRect = new RectF(clamp(Math.min(clipStartX, x), image.getWidth()), clamp(Math.min(clipStartY, y), image.getHeight()),
                            clamp(Math.max(clipStartX, x), image.getWidth()), clamp(Math.max(clipStartY, y), image.getHeight()));
                } else if (stroke != null) {
                    stroke.path.lineTo(x, y);
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        stroke = null;
                        notifyStates();
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private static float clamp(float value, int max) {
        return Math.max(0, Math.min(max, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) {
            return;
        }
        fit();
        canvas.save();
        canvas.concat(toView);
        canvas.drawBitmap(image, 0, 0, null);
        drawStrokes(canvas);
        canvas.restore();
        // The frame is drawn after restore(), in view pixels, so its 4-pixel width isn't scaled
        // with the picture.
        if (mode == IMGMode.CLIP && clipRect != null) {
            RectF shown = new RectF();
            toView.mapRect(shown, clipRect);
            Paint frame = strokePaint(4f);
            frame.setColor(Color.WHITE);
            canvas.drawRect(shown, frame);
        }
    }
}
