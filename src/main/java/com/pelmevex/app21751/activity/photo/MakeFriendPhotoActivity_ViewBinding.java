/*
 * Binds rv_content and a click handler on rl_finish for MakeFriendPhotoActivity, and undoes both
 * on unbind.
 */
package com.pelmevex.app21751.activity.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;

public class MakeFriendPhotoActivity_ViewBinding implements Unbinder {
  public MakeFriendPhotoActivity target;

  /**
   * Kept here because the activity has no field for rl_finish, yet unbind must remove its
   * listener.
   */
  public View finishView;

  @UiThread
  public MakeFriendPhotoActivity_ViewBinding(final MakeFriendPhotoActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    finishView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap closes the screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeFriendPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
