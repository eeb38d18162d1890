package com.pelmevex.app21751.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A pager whose pages change only through its tabs, never by a horizontal swipe, and without the sliding animation.
 */
public class NoHScrollFixedViewPager extends NoSlideViewPager {

    public NoHScrollFixedViewPager(Context context) {
        super(context);
    }

    public NoHScrollFixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
