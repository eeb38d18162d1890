/*
 * Binds the fragment's mRecyclerView field to the RecyclerView with id recyclerView in the source
 * view, raising an error if that view is absent. unbind nulls both the field and the target, so a
 * second call throws IllegalStateException.
 */
package com.pelmevex.app21751.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;

public class PaiLastedDynamicFragment_ViewBinding implements Unbinder {
  public PaiLastedDynamicFragment target;

  @UiThread
  public PaiLastedDynamicFragment_ViewBinding(PaiLastedDynamicFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiLastedDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
