/*
 * Binds three views of VipGiftDialogFragment by id and clears them again. The constructor looks up
 * the linear layout, the ViewPager and the indicator in the given root view, and fails if any is
 * missing or of the wrong type. unbind() nulls those fields. It may run only once per binding; a
 * second call throws IllegalStateException.
 */
package com.pelmevex.app21751.wedgit.dialog.gift;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.CircleIndicator;

import butterknife.internal.Utils;

public class VipGiftDialogFragment_ViewBinding implements Unbinder {
  public VipGiftDialogFragment target;

  @UiThread
  public VipGiftDialogFragment_ViewBinding(VipGiftDialogFragment target, View source) {
    this.target = target;

    target.llVipGift = Utils.findRequiredViewAsType(source, R.id.ll_vip_gift, "field 'llVipGift'", LinearLayout.class);
    target.vp_vip = Utils.findRequiredViewAsType(source, R.id.vp_vip_gift, "field 'vp_vip'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator_vip, "field 'circleIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipGiftDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llVipGift = null;
    target.vp_vip = null;
    target.circleIndicator = null;
  }
}
