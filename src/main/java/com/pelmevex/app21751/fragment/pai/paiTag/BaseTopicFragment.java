package com.pelmevex.app21751.fragment.pai.paiTag;

import com.pelmevex.app21751.base.BaseFragment;

/**
 * A page of a topic's moments in PaiTagActivity, which loads its data.
 */
public abstract class BaseTopicFragment extends BaseFragment {

    public abstract void initView();

    /** Which of the topic's lists this page shows (TopicConstants.TopicTab). */
    public abstract String getPageType();

    public abstract boolean canScrollVertically(int direction);

    @Override
    protected void init() {
        initView();
    }
}
