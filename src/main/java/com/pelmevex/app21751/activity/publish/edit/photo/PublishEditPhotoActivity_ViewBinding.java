/*
 * Finds each required view in the given root by id, casts it to its field's type and stores it in
 * the activity's annotated fields. unbind reverses this by clearing the same fields.
 */
package com.pelmevex.app21751.activity.publish.edit.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class PublishEditPhotoActivity_ViewBinding implements Unbinder {
  public PublishEditPhotoActivity target;

  @UiThread
  public PublishEditPhotoActivity_ViewBinding(PublishEditPhotoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.imvBack = Utils.findRequiredViewAsType(source, R.id.imv_back, "field 'imvBack'", ImageView.class);
    target.imvNextStep = Utils.findRequiredViewAsType(source, R.id.imv_next_step, "field 'imvNextStep'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PublishEditPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw instead of quietly repeating.
    this.target = null;

    target.simpleDraweeView = null;
    target.rlBack = null;
    target.imvBack = null;
    target.imvNextStep = null;
  }
}
