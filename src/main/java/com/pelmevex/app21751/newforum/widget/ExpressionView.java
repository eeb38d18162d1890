/*
 * Emoji panel of the publish screen. initView must run once after the view is built: it stores the
 * callback, adds a ViewPager with a fresh id and fills it from NewPublishEmojiAdapter.
 * onEmojiClick forwards a tapped emoji to the callback and drops taps made before initView.
 */
package com.pelmevex.app21751.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.activity.Forum.adapter.NewPublishEmojiAdapter;
import com.qianfanyun.base.entity.emoji.Emojicon;

import callback.DataCallback;

/**
 * The emoji panel of the publish screen: pages of emoji; a tapped emoji goes to the callback.
 */
public class ExpressionView extends LinearLayout {
    private DataCallback<Emojicon> callback;

    public ExpressionView(Context context) {
        super(context);
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call adds another pager, so calling it twice shows two pagers.
     */
    public void initView(FragmentManager fragmentManager, DataCallback<Emojicon> callback) {
        this.callback = callback;
        ViewPager viewPager = new ViewPager(getContext());
        // generateViewId gives the pager an id that does not clash with layout ids. The pager
        // needs an id because its adapter is built from a FragmentManager.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new NewPublishEmojiAdapter(fragmentManager));
    }

    /** An emoji tapped on one of the pages. */
    public void onEmojiClick(Emojicon emojicon) {
        if (callback != null) {
            callback.getData(emojicon);
        }
    }
}
