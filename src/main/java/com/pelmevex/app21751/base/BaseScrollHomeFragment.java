package com.pelmevex.app21751.base;

import android.view.View;

/**
 * A tab page whose list scrolls inside its host's scrolling header.
 */
public abstract class BaseScrollHomeFragment extends BaseHomeFragment {

    public abstract View getScrollableView();
}
