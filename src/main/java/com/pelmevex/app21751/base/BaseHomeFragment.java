package com.pelmevex.app21751.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app21751.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A tab of the main screen.
 */
public abstract class BaseHomeFragment extends BaseLazyFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applySkin(null);
    }

    /** Draws the tab's top bar from its skin module (null: no skin is set, the tab's own default bar). */
    public void applySkin(Module module) {
    }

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
