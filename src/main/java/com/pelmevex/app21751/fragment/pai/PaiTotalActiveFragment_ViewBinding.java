/*
 * Fills the fragment's refresh layout and list fields from views looked up by id in the given
 * root, and unbind sets them back to null. A second unbind finds target already null and throws
 * IllegalStateException.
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

public class PaiTotalActiveFragment_ViewBinding implements Unbinder {
  public PaiTotalActiveFragment target;

  @UiThread
  public PaiTotalActiveFragment_ViewBinding(PaiTotalActiveFragment target, View source) {
    this.target = target;

    // Each Butter Knife lookup throws if the id is missing or the view has another type, so both
    // fields are set whenever the constructor returns.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiTotalActiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefreshlayout = null;
    target.recyclerView = null;
  }
}
