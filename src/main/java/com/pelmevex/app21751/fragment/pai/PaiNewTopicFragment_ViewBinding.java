/*
 * Fills the three view fields of a PaiNewTopicFragment (refresh layout, list and toolbar) from the
 * given root view, and clears them again on unbind.
 */
package com.pelmevex.app21751.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;

import butterknife.internal.Utils;

public class PaiNewTopicFragment_ViewBinding implements Unbinder {

  public PaiNewTopicFragment target;

  @UiThread
  public PaiNewTopicFragment_ViewBinding(PaiNewTopicFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class; the quoted field
    // name is there to label that error.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.pai_newtopic_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled.
    PaiNewTopicFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefreshlayout = null;
    target.recyclerView = null;
    target.toolbar = null;
  }
}
