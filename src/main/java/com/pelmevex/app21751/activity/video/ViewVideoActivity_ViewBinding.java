/*
 * Binds the video-viewing activity's ten view fields to views looked up by id inside a given root
 * view, and clears them again on unbind. The constructor needs an already inflated layout, because
 * each lookup is required and typed: a missing id or a view of another class fails at bind time,
 * not later. Each binding instance can be unbound once.
 */
package com.pelmevex.app21751.activity.video;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.FixedViewPager;

import butterknife.internal.Utils;

public class ViewVideoActivity_ViewBinding implements Unbinder {
    public ViewVideoActivity target;

    @UiThread
    public ViewVideoActivity_ViewBinding(ViewVideoActivity target, View source) {
        // Keeping the activity lets unbind() null the same fields later, and a null value here
        // also marks the binding as already cleared.
        this.target = target;

        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", FixedViewPager.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
        target.tvReasonDetail = Utils.findRequiredViewAsType(source, R.id.tv_reason_detail, "field 'tvReasonDetail'", TextView.class);
        target.tvEditRight = Utils.findRequiredViewAsType(source, R.id.tv_edit_right, "field 'tvEditRight'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ViewVideoActivity target = this.target;
        // A second unbind() finds target already null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so the views can be
        // collected with their layout even while the activity object is still reachable.
        target.rlFinish = null;
        target.tvPosition = null;
        target.btnCommit = null;
        target.toolbar = null;
        target.viewPager = null;
        target.tvEdit = null;
        target.rlBottom = null;
        target.tvReasonTitle = null;
        target.tvReasonDetail = null;
        target.tvEditRight = null;
    }
}
