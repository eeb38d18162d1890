/*
 * Binds the fragment's refresh layout and list to views found by id in the given root view, and
 * unbind clears those fields again. unbind may run only once, because a second call finds target
 * null and throws.
 */
package com.pelmevex.app21751.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;

public class PaiTopicRankFragment_ViewBinding implements Unbinder {
  public PaiTopicRankFragment target;

  @UiThread
  public PaiTopicRankFragment_ViewBinding(PaiTopicRankFragment target, View source) {
    this.target = target;

    // Butter Knife throws if the layout has no view with this id or the view has another type, so
    // both fields are set whenever the constructor returns.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiTopicRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefreshlayout = null;
    target.recyclerView = null;
  }
}
