/*
 * Binds the three views that CommonGiftDialogFragment uses by id and nulls them again on unbind:
 * the row whose height sizes the loading view, the gift pager, and its page indicator.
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

public class CommonGiftDialogFragment_ViewBinding implements Unbinder {
  public CommonGiftDialogFragment target;

  @UiThread
  public CommonGiftDialogFragment_ViewBinding(CommonGiftDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // so init can rely on all three fields being set.
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.vp_common = Utils.findRequiredViewAsType(source, R.id.vp_common, "field 'vp_common'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw rather than repeat the clearing.
    CommonGiftDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llVip = null;
    target.vp_common = null;
    target.circleIndicator = null;
  }
}
