/*
 * Binds the views of the topic screen's layout to fields of PaiTopicActivity and later releases
 * them. The constructor looks up each view by id in the given root view and stores it on the
 * activity; unbind clears those same fields. Binding has to happen before the activity touches any
 * of these fields, and unbind may run only once per binding.
 */
package com.pelmevex.app21751.activity.Pai;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;

import butterknife.internal.Utils;

public class PaiTopicActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; that null also marks the binding as
   * already released.
   */
  public PaiTopicActivity target;

  @UiThread
  public PaiTopicActivity_ViewBinding(PaiTopicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // lacking any of these views fails here rather than later with a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.imvFinish = Utils.findRequiredViewAsType(source, R.id.imv_finish, "field 'imvFinish'", ImageView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlSearchTopic = Utils.findRequiredViewAsType(source, R.id.rl_search_topic, "field 'rlSearchTopic'", RelativeLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.imvClear = Utils.findRequiredViewAsType(source, R.id.imv_clear, "field 'imvClear'", ImageView.class);
    // The screen has two lists, recyclerView under the swipe refresh and a separate
    // searchRecyclerView, bound as two distinct fields.
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.tvSearchTopic = Utils.findRequiredViewAsType(source, R.id.tv_search_topic, "field 'tvSearchTopic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiTopicActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the binding stops referring to the activity even
    // while its fields are being reset.
    this.target = null;

    // Nulling every field lets the views be collected with the old layout while the activity
    // object lives on.
    target.toolbar = null;
    target.imvFinish = null;
    target.swiperefreshlayout = null;
    target.recyclerView = null;
    target.rlSearchTopic = null;
    target.rlSearch = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.imvClear = null;
    target.searchRecyclerView = null;
    target.tvSearchTopic = null;
  }
}
