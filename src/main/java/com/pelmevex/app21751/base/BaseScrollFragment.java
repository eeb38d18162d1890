package com.pelmevex.app21751.base;

import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/** A page under a ScrollableLayout's header: it names the view that scrolls on after the header. */
public abstract class BaseScrollFragment extends BaseLazyFragment implements ScrollableHelper.ScrollableContainer {
}
