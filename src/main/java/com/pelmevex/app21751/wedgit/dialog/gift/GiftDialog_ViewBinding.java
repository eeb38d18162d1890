/*
 * Finds each view of the gift dialog in the inflated source by id, assigns it to the matching
 * field of GiftDialog, and clears those fields in unbind. The lookups are required, so inflating a
 * layout that lacks one of these ids, or uses a different view class, fails in the constructor
 * with IllegalStateException. The constructor must be called on the UI thread, and unbind may be
 * called only once.
 */
package com.pelmevex.app21751.wedgit.dialog.gift;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.NoSlideViewPager;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class GiftDialog_ViewBinding implements Unbinder {
  public GiftDialog target;

  @UiThread
  public GiftDialog_ViewBinding(GiftDialog target, View source) {
    this.target = target;

    // Several field names differ from their ids: llRoot reads ll_gift, vp_title reads vp_content,
    // tvRest reads tv_vip_rest, and the quantity controls read the vip-prefixed ids. A layout
    // change must rename the id here, not the field.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llRoot'", LinearLayout.class);
    target.tb_top = Utils.findRequiredViewAsType(source, R.id.tb_top, "field 'tb_top'", TabLayout.class);
    target.btn_open_vip = Utils.findRequiredViewAsType(source, R.id.btn_open_vip, "field 'btn_open_vip'", Button.class);
    // Bound as NoSlideViewPager, so the view in the layout must be that class or a subclass for
    // the type check to pass.
    target.vp_title = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_title'", NoSlideViewPager.class);
    target.tvRest = Utils.findRequiredViewAsType(source, R.id.tv_vip_rest, "field 'tvRest'", TextView.class);
    target.tv_vip_packet = Utils.findRequiredViewAsType(source, R.id.tv_vip_packet, "field 'tv_vip_packet'", TextView.class);
    target.rlGiftReduce = Utils.findRequiredViewAsType(source, R.id.rl_vip_reduce, "field 'rlGiftReduce'", RelativeLayout.class);
    target.imvGiftReduce = Utils.findRequiredViewAsType(source, R.id.imv_vip_reduce, "field 'imvGiftReduce'", ImageView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_gift_num, "field 'tvGiftNum'", TextView.class);
    target.rlGiftAdd = Utils.findRequiredViewAsType(source, R.id.rl_vip_add, "field 'rlGiftAdd'", RelativeLayout.class);
    target.imvGiftAdd = Utils.findRequiredViewAsType(source, R.id.imv_vip_add, "field 'imvGiftAdd'", ImageView.class);
    target.btnGiftGive = Utils.findRequiredViewAsType(source, R.id.btn_vip_give, "field 'btnGiftGive'", Button.class);
    target.rl_resolve_gift = Utils.findRequiredViewAsType(source, R.id.rl_resolve_gift, "field 'rl_resolve_gift'", RelativeLayout.class);
    target.rl_go_to_vip = Utils.findRequiredViewAsType(source, R.id.rl_go_to_vip, "field 'rl_go_to_vip'", RelativeLayout.class);
    target.tv_enter_buy_vip = Utils.findRequiredViewAsType(source, R.id.tv_enter_buy_vip, "field 'tv_enter_buy_vip'", TextView.class);
    target.tv_tip_buy_vip = Utils.findRequiredViewAsType(source, R.id.tv_tip_buy_vip, "field 'tv_tip_buy_vip'", TextView.class);
    target.iv_go_buy_vip = Utils.findRequiredViewAsType(source, R.id.iv_go_buy_vip, "field 'iv_go_buy_vip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target before clearing the fields makes any later unbind call throw
    // IllegalStateException. Subclasses that override unbind must call this one (@CallSuper).
    GiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the seventeen fields set in the constructor is cleared here, so the dialog holds no
    // view after unbind.
    target.llRoot = null;
    target.tb_top = null;
    target.btn_open_vip = null;
    target.vp_title = null;
    target.tvRest = null;
    target.tv_vip_packet = null;
    target.rlGiftReduce = null;
    target.imvGiftReduce = null;
    target.tvGiftNum = null;
    target.rlGiftAdd = null;
    target.imvGiftAdd = null;
    target.btnGiftGive = null;
    target.rl_resolve_gift = null;
    target.rl_go_to_vip = null;
    target.tv_enter_buy_vip = null;
    target.tv_tip_buy_vip = null;
    target.iv_go_buy_vip = null;
  }
}
