/*
 * Connects ForumDetailActivity's public view fields to the views in the inflated layout, then
 * clears them on unbind. The constructor assigns all six fields from the source view, and unbind
 * sets each of them back to null. One instance can be unbound once only, because unbind drops its
 * target reference.
 */
package com.pelmevex.app21751.activity.Forum;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;

public class ForumDetailActivity_ViewBinding implements Unbinder {
    public ForumDetailActivity target;

    @UiThread
    public ForumDetailActivity_ViewBinding(ForumDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type. A layout change that drops one of these ids therefore fails at bind
        // time, not later with a null field.
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.forumdetail_imv_publish = Utils.findRequiredViewAsType(source, R.id.forumdetail_imv_publish, "field 'forumdetail_imv_publish'", ImageButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.forumdetail_recyclerView_tiezi, "field 'recyclerView'", RecyclerView.class);
        target.forumdetail_swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.forumdetail_swiperefreshlayout, "field 'forumdetail_swiperefreshlayout'", SwipeRefreshLayout.class);
        target.forumdetail_tv_forum_name = Utils.findRequiredViewAsType(source, R.id.forumdetail_tv_forum_name, "field 'forumdetail_tv_forum_name'", TextView.class);
        target.forumdetail_toolbar = Utils.findRequiredViewAsType(source, R.id.forumdetail_toolbar, "field 'forumdetail_toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumDetailActivity target = this.target;
        // A second unbind on the same instance throws, because the first call set target to null
        // before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.forumdetail_imv_publish = null;
        target.recyclerView = null;
        target.forumdetail_swiperefreshlayout = null;
        target.forumdetail_tv_forum_name = null;
        target.forumdetail_toolbar = null;
    }
}
