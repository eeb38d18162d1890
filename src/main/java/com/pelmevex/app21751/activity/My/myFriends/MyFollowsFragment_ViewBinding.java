/*
 * Fills MyFollowsFragment's refresh layout and list fields from views found by id under the given
 * root, and nulls them on unbind.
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

public class MyFollowsFragment_ViewBinding implements Unbinder {
  public MyFollowsFragment target;

  @UiThread
  public MyFollowsFragment_ViewBinding(MyFollowsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has the wrong
    // type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowsFragment target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
