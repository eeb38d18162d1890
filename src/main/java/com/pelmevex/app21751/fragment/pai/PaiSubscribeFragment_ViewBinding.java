/*
 * Finds the TabLayout for PaiSubscribeFragment in the given root view and stores it in the
 * fragment's field. unbind clears that field and throws if it is called a second time.
 */
package com.pelmevex.app21751.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class PaiSubscribeFragment_ViewBinding implements Unbinder {

  public PaiSubscribeFragment target;

  @UiThread
  public PaiSubscribeFragment_ViewBinding(PaiSubscribeFragment target, View source) {
    this.target = target;

    // Must be set before the fragment's initTabs runs, which calls methods on this field.
    target.subscribe_tabLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_tabLayout, "field 'subscribe_tabLayout'", TabLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PaiSubscribeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any later unbind call throw.
    this.target = null;

    target.subscribe_tabLayout = null;
  }
}
