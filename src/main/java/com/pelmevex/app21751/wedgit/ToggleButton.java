/*
 * Keeps the logical state in toggleOn and the drawn position in knob. setState changes the state
 * at once and moves knob either directly or through a 150 ms ValueAnimator, redrawing at each
 * step. onDraw reads only knob: it blends the track colour between the off and on colours and
 * slides a white circle along the track. Only toggle, toggleOn and toggleOff call the listener,
 * and they do so after setState, so the listener sees the new value.
 */
package com.pelmevex.app21751.wedgit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app21751.R;

/**
 * An on/off switch. A tap flips it and tells the listener; {@link #toggleOn()} / {@link #toggleOff()}
 * set it and tell the listener; the setToggle... methods only set and draw it.
 */
public class ToggleButton extends View {

    public interface OnToggleChangedListener {
        void onToggleChanged(boolean on);
    }

    /**
     * paint and rect are reused on each draw instead of being allocated.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int onColor;
    private final int offColor;
    /**
     * The logical state; during an animation it already holds the target while knob is still
     * moving.
     */
    private boolean toggleOn;
    /** Where the knob is drawn: 0 at the off end, 1 at the on end. */
    private float knob;
    /**
     * Kept so that a new change can cancel an animation still running.
     */
    private ValueAnimator animator;
    private OnToggleChangedListener listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        onColor = ContextCompat.getColor(context, R.color.qf_skin_color_main);
        offColor = ContextCompat.getColor(context, R.color.color_e5e5e5);
        // Every tap goes through toggle, so it flips the state, animates and notifies the
        // listener.
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    public void toggle() {
        if (toggleOn) {
            toggleOff();
        } else {
            toggleOn();
        }
    }

    public void toggleOn() {
        setToggleOn(true);
        notifyListener();
    }

    public void toggleOff() {
        setToggleOff(true);
        notifyListener();
    }

    /**
     * No animation and no listener call; the same holds for setToggleOff() and setToggle.
     */
    public void setToggleOn() {
        setToggleOn(false);
    }

    public void setToggleOff() {
        setToggleOff(false);
    }

    public void setToggleOn(boolean animate) {
        setState(true, animate);
    }

    public void setToggleOff(boolean animate) {
        setState(false, animate);
    }

    public void setToggle(boolean on) {
        setState(on, false);
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onToggleChanged(toggleOn);
        }
    }

    private void setState(boolean on, boolean animate) {
        toggleOn = on;
        // Without this cancel, an older animation would keep writing knob after a new target was
        // set.
        if (animator != null) {
            animator.cancel();
        }
        float target = on ? 1f : 0f;
        // The animation starts from the current knob value, so a reversal partway through begins
        // where the knob is drawn, e.g. from 0.4 back to 0. While detached from a window, the knob
        // jumps to the target instead.
        if (animate && isAttachedToWindow()) {
            animator = ValueAnimator.ofFloat(knob, target).setDuration(150);
            animator.addUpdateListener(a -> {
                knob = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            knob = target;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 50 by 30 dp; resolveSize still honours exact or at-most sizes from the
        // parent.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // The track's ends are semicircles of radius h / 2.
        float radius = h / 2;
        paint.setColor(blend(offColor, onColor, knob));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Inset of h / 15; e.g. h = 60 gives an inset of 4 and a knob radius of 26.
        float inset = h / 15;
        float knobRadius = radius - inset;
        // The centre runs from radius at knob 0 to w - radius at knob 1; e.g. w = 100 and h = 60
        // gives 30 to 70, and knob 0.5 gives 50.
        float cx = radius + (w - 2 * radius) * knob;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, knobRadius, paint);
    }

    private static int blend(int from, int to, float t) {
        // Linear blend per channel, truncated to int, always opaque; e.g. red going from 0 to 255
        // at t = 0.5 gives 127.
        return Color.rgb((int) (Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }
}
