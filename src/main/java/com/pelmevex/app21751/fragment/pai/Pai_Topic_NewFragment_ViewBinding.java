/*
 * View binding for the new fragment. The constructor finds R.id.recyclerView in the given root
 * view and stores it in the fragment's recyclerView field, failing if the layout lacks it. unbind
 * clears that field and the target, so a second call throws.
 */
package com.pelmevex.app21751.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;

public class Pai_Topic_NewFragment_ViewBinding implements Unbinder {
  public Pai_Topic_NewFragment target;

  @UiThread
  public Pai_Topic_NewFragment_ViewBinding(Pai_Topic_NewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pai_Topic_NewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
