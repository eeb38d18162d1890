/*
 * A View that draws a full light-grey ring and, over it, a red arc from the top going clockwise in
 * proportion to progress; setProgress clamps the value to 0..1 and redraws.
 */
package com.pelmevex.app21751.wedgit.previewredpacket;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring of a viewing task (watch videos for a red packet): how much of it is done.
 */
public class CircleTaskProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float progress;

    public CircleTaskProgress(Context context) {
        super(context);
    }

    public CircleTaskProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0 to 1. */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the width, and the oval is inset by a whole stroke. For
        // example, a 100px-wide view gets a 10px ring centred 10px inside each edge, so 5px stays
        // clear; the height inset also uses this width-based value.
        float stroke = getWidth() / 10f;
        ring.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(ring, paint);
        paint.setColor(Color.RED);
        // -90 degrees starts at 12 o'clock; for example, progress 0.25 sweeps 90 degrees clockwise
        // to 3 o'clock.
        canvas.drawArc(ring, -90, 360 * progress, false, paint);
    }
}
