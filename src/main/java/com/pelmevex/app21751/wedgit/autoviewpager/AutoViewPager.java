/*
 * Turns pages on a timer by posting a self-reposting runnable on the view. The autoScroll flag
 * records whether turning is wanted. Detaching cancels the pending post but keeps the flag, so
 * attaching again restarts the timer and tells the restart listener which real page is showing.
 */
package com.pelmevex.app21751.wedgit.autoviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager that turns to the next page every {@link #INTERVAL} ms while it has more than one page and
 * is on screen. A finger on it holds the turning until it is lifted.
 */
public class AutoViewPager extends ViewPager {

    public static final long INTERVAL = 4000;

    /** Told the current (real) page each time the turning starts again. */
    public interface OnRestartListener {
        void onRestart(int currentPosition);
    }

    private boolean autoScroll;
    private OnRestartListener restartListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // The runnable re-posts itself only while turning is wanted and there are at least two
            // pages, so stopping or a shrunken adapter ends the chain.
            if (autoScroll && adapter != null && adapter.getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRestartListener(OnRestartListener listener) {
        restartListener = listener;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps at most one post pending, so repeated calls do not make pages turn
        // faster.
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            startAutoScroll();
            if (restartListener != null) {
                PagerAdapter adapter = getAdapter();
                int real = adapter instanceof AutoPagerAdapter ? ((AutoPagerAdapter<?>) adapter).getRealCount() : 0;
                // For an AutoPagerAdapter, the endless page is reduced to an item: 3 items on page
                // 15002 report 2. Other adapters get the raw page.
                restartListener.onRestart(real > 0 ? getCurrentItem() % real : getCurrentItem());
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScroll) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(next);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(next);
                // The wait restarts in full from the lift, so the next turn comes INTERVAL ms
                // after the finger leaves.
                postDelayed(next, INTERVAL);
            }
        }
        // Touches still reach the pager, so swiping works while the timer is held.
        return super.dispatchTouchEvent(ev);
    }
}
