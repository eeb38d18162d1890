package com.qianfanyun.base.wedgit.myscrolllayout;

import android.view.View;

/** Tells a ScrollableLayout whether the page under its header is scrolled to its top. */
public class ScrollableHelper {

    /** A page whose scrolling view continues the layout's scroll. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer container;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    public boolean isTop() {
        View view = container == null ? null : container.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
