/*
 * Binds the fragment's list view. The constructor looks up R.id.prv_list in the given root view
 * and stores it in pullRefreshRecycleView, and unbind drops that reference and the target.
 */
package com.pelmevex.app21751.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import butterknife.internal.Utils;

public class BaiduNewsInfoFlowFragment_ViewBinding implements Unbinder {
    public BaiduNewsInfoFlowFragment target;

    @UiThread
    public BaiduNewsInfoFlowFragment_ViewBinding(BaiduNewsInfoFlowFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException if the layout lacks prv_list or the view is not a
        // PullRefreshRecycleView.
        target.pullRefreshRecycleView = Utils.findRequiredViewAsType(source, R.id.prv_list, "field 'pullRefreshRecycleView'", PullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaiduNewsInfoFlowFragment target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullRefreshRecycleView = null;
    }
}
