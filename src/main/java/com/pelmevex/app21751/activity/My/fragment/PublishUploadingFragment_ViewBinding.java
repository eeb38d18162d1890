/*
 * Connects PublishUploadingFragment to its layout. The constructor looks up the pull_recyclerView
 * view in the source view and assigns it to the fragment, and unbind clears that reference.
 */
package com.pelmevex.app21751.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public class PublishUploadingFragment_ViewBinding implements Unbinder {
  private PublishUploadingFragment target;

  @UiThread
  public PublishUploadingFragment_ViewBinding(PublishUploadingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts the view to PullRefreshRecycleView, failing
    // with the given field description if the view is absent.
    target.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishUploadingFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRecyclerView = null;
  }
}
