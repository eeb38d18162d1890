package com.pelmevex.app21751.base;

/**
 * A tab of the main screen.
 */
public abstract class BaseHomeFragment extends BaseLazyFragment {

    /** The tab was tapped again while shown. */
    public void scrollToTopAndRefresh() {
    }
}
