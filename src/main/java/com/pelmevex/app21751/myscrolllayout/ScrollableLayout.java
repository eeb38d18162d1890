/*
 * Vertical LinearLayout that scrolls its own content by up to maxY, the header's height less the
 * toolbar height, so the header slides under the toolbar. onMeasure adds maxY to the layout's
 * height so the page below still fills the screen once the header is gone. Touch interception
 * decides who takes a drag, and scrollTo clamps every scroll into 0..maxY and reports it.
 * ScrollableHelper tells whether the inner page is at its top.
 */
package com.pelmevex.app21751.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/**
 * A vertical layout whose first child (the header) scrolls away, up to the toolbar height, before the
 * page below it scrolls; the page scrolls the header back once it is at its own top.
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    private final int touchSlop;
    private OnScrollListener onScrollListener;
    private int toolbarHeight;
    private int maxY;
    private boolean canScroll = true;
    private float downY;
    private float lastY;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
        requestLayout();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0) {
            // The header is measured with unlimited height so its full height counts. E.g. a 600
            // px header under a 150 px toolbar gives maxY 450, and a header shorter than the
            // toolbar gives 0.
            measureChildWithMargins(getChildAt(0), widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            maxY = Math.max(0, getChildAt(0).getMeasuredHeight() - toolbarHeight);
        }
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = downY - ev.getY();
                if (Math.abs(dy) > touchSlop) {
                    // lastY is moved here so the first move in onTouchEvent scrolls from this
                    // point, not from the down point.
                    lastY = ev.getY();
                    // Past the touch slop, an upward drag is taken while the header is not fully
                    // hidden. A downward drag is taken only while the header is partly hidden and
                    // the inner page is at its top; otherwise the child keeps the gesture.
                    return dy > 0 ? getScrollY() < maxY : getScrollY() > 0 && helper.isTop();
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // lastY minus the current y is the finger's movement since the last event; moving
                // up 20 px scrolls by +20, and scrollTo clamps the result.
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        // View.scrollBy also ends here, so the clamp holds for every caller; the listener fires
        // only when the position really changes.
        y = Math.max(0, Math.min(y, maxY));
        if (y != getScrollY()) {
            super.scrollTo(x, y);
            if (onScrollListener != null) {
                onScrollListener.onScroll(y, maxY);
            }
        }
    }
}
