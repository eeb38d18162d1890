/*
 * Binder for ForumListLatestPublishFragment in the Butter Knife style. On the UI thread, the
 * constructor assigns the swipe-refresh layout and RecyclerView found by id under source, and a
 * missing or mistyped view throws. unbind clears both fields after detaching the target, so
 * calling it twice throws.
 */
package com.pelmevex.app21751.activity.Forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;

public class ForumListLatestPublishFragment_ViewBinding implements Unbinder {
  public ForumListLatestPublishFragment target;

  @UiThread
  public ForumListLatestPublishFragment_ViewBinding(ForumListLatestPublishFragment target,
      View source) {
    this.target = target;

    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumListLatestPublishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detaching first makes any later unbind call hit the guard above.
    this.target = null;

    target.swiperefreshlayout = null;
    target.recyclerView = null;
  }
}
