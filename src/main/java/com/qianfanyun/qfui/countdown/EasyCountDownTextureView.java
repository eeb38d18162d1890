/*
 * A text view that counts down to a deadline and shows the time left as HH:MM:SS. setTime turns a
 * duration into an end time on the elapsed-realtime clock. Each run of tick works out the time
 * left from that end time, so a late run does not make the count drift. Ticks run on the main
 * looper. Detaching the view removes the pending tick. Because running stays true, attaching again
 * resumes the count at the real time left.
 */
package com.qianfanyun.qfui.countdown;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Counts down the time it was given, showing hours, minutes and seconds left. Its listener hears
 * when the count starts, when it was given no time left, when it stops before the end with the time
 * still left, and when it reaches zero.
 */
public class EasyCountDownTextureView extends AppCompatTextView {

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Measured on SystemClock.elapsedRealtime(), which does not jump when the wall clock is
     * changed.
     */
    public long endAt;
    public boolean running;
    public EasyCountDownListener listener;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                show(0);
                if (listener != null) {
                    listener.onCountDownCompleted();
                }
                return;
            }
            show(left);
            // The wait is at most one second, and shorter when less is left. For example, with
            // 400ms left the next run comes 400ms later, finds nothing left and completes on time.
            handler.postDelayed(this, Math.min(1000, left));
        }
    };

    public EasyCountDownTextureView(Context context) {
        this(context, null);
    }

    public EasyCountDownTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEasyCountDownListener(EasyCountDownListener listener) {
        this.listener = listener;
    }

    /** Starts counting down from this many milliseconds. */
    public void setTime(long millis) {
        // Removes any pending tick from an earlier count, so two counts never run at the same
        // time.
        handler.removeCallbacks(tick);
        // Zero or a negative duration reports no time instead of starting a count.
        if (millis <= 0) {
            running = false;
            show(0);
            if (listener != null) {
                listener.onCountDownNoTime();
            }
            return;
        }
        endAt = SystemClock.elapsedRealtime() + millis;
        running = true;
        show(millis);
        if (listener != null) {
            listener.onCountDownStart();
        }
        handler.postDelayed(tick, Math.min(1000, millis));
    }

    public void stop() {
        // Acts only while a count is running. Calling it after completion, or before any start,
        // does nothing.
        if (running) {
            handler.removeCallbacks(tick);
            running = false;
            if (listener != null) {
                listener.onCountDownStop(Math.max(0, endAt - SystemClock.elapsedRealtime()));
            }
        }
    }

    public void show(long millis) {
        // Seconds are truncated and hours do not wrap. For example, 3,725,900ms gives 3725s and
        // shows "01:02:05", and 100 hours shows "100:00:00".
        long seconds = millis / 1000;
        setText(String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the handler from ticking on, and from holding this view, while the view is off the
        // window.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If the time ran out while the view was detached, this first tick reports completion.
        if (running) {
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }

    public interface EasyCountDownListener {
        void onCountDownStop(long millisLeft);

        void onCountDownNoTime();

        void onCountDownStart();

        void onCountDownCompleted();
    }
}
