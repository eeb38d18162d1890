/*
 * Binds CropImageActivity's clip layout field and forwards clicks on the OK button and the finish
 * row to its onClick; unbind clears the field and both listeners and throws if called twice.
 */
package com.pelmevex.app21751.activity.My;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.view.ClipImageLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CropImageActivity_ViewBinding implements Unbinder {
  public CropImageActivity target;

  /**
   * Kept only so unbind can detach the listener, since the activity has no field for either
   * clickable view.
   */
  public View btnOkView;

  public View rlFinishView;

  @UiThread
  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this lookup throw.
    target.mClipImageLayout = Utils.findRequiredViewAsType(source, R.id.id_clipImageLayout, "field 'mClipImageLayout'", ClipImageLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClipImageLayout = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
