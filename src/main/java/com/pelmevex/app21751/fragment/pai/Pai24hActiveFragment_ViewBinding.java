/*
 * Butter Knife binding for Pai24hActiveFragment: finds the swipe-refresh layout and recycler view
 * by id in the inflated layout, assigns them to the fragment's fields, and unbind sets those
 * fields back to null.
 */
package com.pelmevex.app21751.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;

import butterknife.internal.Utils;

public class Pai24hActiveFragment_ViewBinding implements Unbinder {
  public Pai24hActiveFragment target;

  @UiThread
  public Pai24hActiveFragment_ViewBinding(Pai24hActiveFragment target, View source) {
    this.target = target;

    // Both views are required: a missing id or a view of another type makes the lookup throw.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pai24hActiveFragment target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefreshlayout = null;
    target.recyclerView = null;
  }
}
