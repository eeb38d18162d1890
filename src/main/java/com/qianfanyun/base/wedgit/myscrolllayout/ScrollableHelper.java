package com.qianfanyun.base.wedgit.myscrolllayout;

import android.view.View;

/** Knows the list of the page now shown under a collapsing header, and whether it is scrolled to its top. */
public class ScrollableHelper {

    /** A page whose list scrolls under the header. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer container;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    /** True when the current page's list cannot scroll further up (or there is none). */
    public boolean isTop() {
        View view = container == null ? null : container.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
