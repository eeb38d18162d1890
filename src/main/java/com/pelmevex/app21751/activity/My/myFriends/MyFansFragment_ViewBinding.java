/*
 * Fills MyFansFragment's refresh layout and list fields with the views found by id under the given
 * root, and clears them again on unbind.
 */
package com.pelmevex.app21751.activity.My.myFriends;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;

import butterknife.internal.Utils;

public class MyFansFragment_ViewBinding implements Unbinder {
  public MyFansFragment target;

  @UiThread
  public MyFansFragment_ViewBinding(MyFansFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks the id or the view has another
    // type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
