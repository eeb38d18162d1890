/*
 * Butter Knife view binding for Forum_48HotActivity. The constructor looks up five views in source
 * by ID and assigns them to the activity's public fields, failing if a required view is missing.
 * unbind nulls those fields and clears target. A second unbind throws, because target is already
 * null.
 */
package com.pelmevex.app21751.activity.Forum;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;

public class Forum_48HotActivity_ViewBinding implements Unbinder {
  public Forum_48HotActivity target;

  @UiThread
  public Forum_48HotActivity_ViewBinding(Forum_48HotActivity target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the view is absent or has
    // another type.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.imv_publish = Utils.findRequiredViewAsType(source, R.id.imv_publish, "field 'imv_publish'", ImageButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Forum_48HotActivity target = this.target;
    // Clearing target first makes the null check reject repeated unbind calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finish = null;
    target.imv_publish = null;
    target.toolbar = null;
    target.swiperefreshlayout = null;
    target.recyclerView = null;
  }
}
