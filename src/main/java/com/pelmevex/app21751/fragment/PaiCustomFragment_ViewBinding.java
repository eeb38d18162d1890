/*
 * Binds three view fields of a PaiCustomFragment from the source view when constructed, and clears
 * them and its own target reference on unbind.
 */
package com.pelmevex.app21751.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app21751.wedgit.QFSwipeRefreshLayout;

import butterknife.internal.Utils;

public class PaiCustomFragment_ViewBinding implements Unbinder {
  public PaiCustomFragment target;

  @UiThread
  public PaiCustomFragment_ViewBinding(PaiCustomFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted name
    // appears in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", QFSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiCustomFragment target = this.target;
    // A second unbind fails here, because the first call nulls target next.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterward the fragment holds no references to views from source.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.mainTabBar = null;
  }
}
