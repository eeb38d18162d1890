/*
 * Wraps ViewPager with one flag that both touch handlers check before passing an event on. While
 * the flag is set, the pager neither intercepts nor handles touches, so a drag cannot turn its
 * pages.
 */
package com.pelmevex.app21751.wedgit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose swiping can be turned off, so that only its tabs change the page.
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * False by default, so a new pager swipes like a plain ViewPager until setNoScroll(true) is
     * called.
     */
    private boolean noScroll;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit skips super entirely while noScroll is set, so ViewPager's drag
        // tracking is never fed these events.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
