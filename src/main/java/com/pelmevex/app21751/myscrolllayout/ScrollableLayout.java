package com.pelmevex.app21751.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/**
 * A vertical layout whose first child is a header that scrolls away (up to the toolbar height left on
 * screen) before the current page's list scrolls; the list brings it back once the list is at its top.
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private VelocityTracker velocityTracker;
    private OnScrollListener onScrollListener;
    private boolean canScroll = true;
    private int toolbarHeight;
    private int maxY;
    private float downX, downY, lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
        maxFling = config.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /** The height of the bar that stays over the layout; the header stops scrolling below it. */
    public void setToolbarHeight(int height) {
        toolbarHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header != null) {
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            maxY = Math.max(0, header.getMeasuredHeight() - toolbarHeight);
        }
        int height = MeasureSpec.getSize(heightMeasureSpec) + maxY;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return super.dispatchTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - ev.getY();
                lastY = ev.getY();
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop
                        && Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                    dragging = true;
                }
                if (dragging && takesScroll(dy)) {
                    scrollBy(0, Math.round(dy));
                    if (getScrollY() > 0 && getScrollY() < maxY) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    float velocity = -velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFling && takesScroll(velocity)) {
                        scroller.fling(0, getScrollY(), 0, (int) velocity, 0, 0, 0, maxY);
                        postInvalidateOnAnimation();
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Up: the header moves until it is gone. Down: it comes back once the page's list is at its top. */
    private boolean takesScroll(float dy) {
        return dy > 0 ? getScrollY() < maxY : getScrollY() > 0 && helper.isTop();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(maxY, y)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t, maxY);
        }
    }
}
