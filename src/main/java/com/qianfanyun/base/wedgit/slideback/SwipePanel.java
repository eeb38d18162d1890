/*
 * A 20dp-wide view laid along the left edge of an activity's content frame that reports a
 * rightward drag. It records where the finger went down. On a move or lift, it calls the listener
 * with LEFT once the finger is more than a third of the root view's width to the right. The swiped
 * flag then blocks further reports until close() clears it.
 */
package com.qianfanyun.base.wedgit.slideback;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A strip along the left edge of a screen: a drag from it to the right past a third of the width
 * reports a swipe to its listener.
 */
public class SwipePanel extends View {

    public static final int LEFT = 0;

    public interface OnSwipeListener {
        void onSwipe(SwipePanel swipePanel, int direction);
    }

    private OnSwipeListener listener;
    private float downX;
    private boolean swiped;

    public SwipePanel(Context context) {
        super(context);
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    /**
     * The panel is first removed from any old parent, because addView throws if the child already
     * has a parent. At a density of 3 the strip is 60px wide.
     */
    public void attach(Activity activity) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        int width = (int) (20 * getResources().getDisplayMetrics().density);
        FrameLayout content = activity.findViewById(android.R.id.content);
        content.addView(this, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                // Returning true on down claims the gesture, so the move and up events that follow
                // are delivered to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                View root = getRootView();
                // With a root width of 1080px the threshold is 360px, so a finger that went down
                // at x 10 fires the listener once it passes x 370.
                if (!swiped && event.getRawX() - downX > root.getWidth() / 3f && listener != null) {
                    swiped = true;
                    listener.onSwipe(this, LEFT);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Clears only the swiped flag, so the next drag can report again.
     */
    public void close(boolean animate) {
        swiped = false;
    }
}
