package com.pelmevex.app21751.base;

import com.pelmevex.app21751.base.module.BaseQfDelegateAdapter;

/**
 * A tab of the main screen.
 */
public abstract class BaseHomeFragment extends BaseLazyFragment {

    /** The tab was tapped again while shown. */
    public void scrollToTopAndRefresh() {
    }

    /** Drops a feed's module adapters (and the views they hold) before the feed is reloaded or left. */
    public void releaseAdapter(BaseQfDelegateAdapter adapter) {
        if (adapter != null) {
            adapter.clearAll();
        }
    }
}
