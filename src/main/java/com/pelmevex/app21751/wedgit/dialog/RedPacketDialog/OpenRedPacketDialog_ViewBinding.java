/*
 * Looks up each red-packet dialog view in the inflated source by resource id, stores it in the
 * matching public field of an OpenRedPacketDialog, and clears those fields again in unbind. The
 * constructor must run on the UI thread after the layout is inflated, because every lookup is
 * required. unbind is meant to run once, when the dialog's views are released, so that the dialog
 * stops holding references to them.
 */
package com.pelmevex.app21751.wedgit.dialog.RedPacketDialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.GoldRotationView;

import butterknife.internal.Utils;

public class OpenRedPacketDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  public OpenRedPacketDialog target;

  /**
   * Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field, when
   * the id is absent from source or the view is not of the given class. A layout missing any one
   * of these ids therefore fails here rather than later with a NullPointerException.
   */
  @UiThread
  public OpenRedPacketDialog_ViewBinding(OpenRedPacketDialog target, View source) {
    this.target = target;

    // The field name and the id differ here (llRoot reads rl_root, a RelativeLayout), so renaming
    // either side must keep this pairing.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'llRoot'", RelativeLayout.class);
    target.imvBg = Utils.findRequiredViewAsType(source, R.id.imv_bg, "field 'imvBg'", ImageView.class);
    target.goldRotationView = Utils.findRequiredViewAsType(source, R.id.goldRotationView, "field 'goldRotationView'", GoldRotationView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvRewardContent = Utils.findRequiredViewAsType(source, R.id.tv_reward_content, "field 'tvRewardContent'", TextView.class);
    target.rlOpenRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_open_red_packet, "field 'rlOpenRedPacket'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_empty_content, "field 'tvEmptyContent'", TextView.class);
    target.rlEmptyRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_empty_red_packet, "field 'rlEmptyRedPacket'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvDisplayReward = Utils.findRequiredViewAsType(source, R.id.tv_display_reward, "field 'tvDisplayReward'", TextView.class);
    target.tvDisplayRewardContentVirtual = Utils.findRequiredViewAsType(source, R.id.tv_display_reward_content_virtual, "field 'tvDisplayRewardContentVirtual'", TextView.class);
    target.tvDisplayRewardContentReal = Utils.findRequiredViewAsType(source, R.id.tv_display_reward_content_real, "field 'tvDisplayRewardContentReal'", TextView.class);
    target.tvSponsor = Utils.findRequiredViewAsType(source, R.id.tv_sponsor, "field 'tvSponsor'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.tvRest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tvRest'", TextView.class);
    target.tvViewList = Utils.findRequiredViewAsType(source, R.id.tv_view_list, "field 'tvViewList'", TextView.class);
    target.llViewList = Utils.findRequiredViewAsType(source, R.id.ll_view_list, "field 'llViewList'", LinearLayout.class);
    // This id spells red_pocket, unlike the red_packet ids above, and must match the layout
    // exactly.
    target.rlDisplayRedPocket = Utils.findRequiredViewAsType(source, R.id.rl_display_red_pocket, "field 'rlDisplayRedPocket'", RelativeLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
    target.imvEmptyClose = Utils.findRequiredViewAsType(source, R.id.imv_empty_close, "field 'imvEmptyClose'", ImageView.class);
    target.tvEmptyRest = Utils.findRequiredViewAsType(source, R.id.tv_empty_rest, "field 'tvEmptyRest'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenRedPacketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to the constructor must
    // also be added to this list, or the dialog keeps a reference to that view.
    target.llRoot = null;
    target.imvBg = null;
    target.goldRotationView = null;
    target.tvReward = null;
    target.tvRewardContent = null;
    target.rlOpenRedPacket = null;
    target.tvEmpty = null;
    target.tvEmptyContent = null;
    target.rlEmptyRedPacket = null;
    target.tvTip = null;
    target.tvDisplayReward = null;
    target.tvDisplayRewardContentVirtual = null;
    target.tvDisplayRewardContentReal = null;
    target.tvSponsor = null;
    target.tvNote = null;
    target.scrollview = null;
    target.tvRest = null;
    target.tvViewList = null;
    target.llViewList = null;
    target.rlDisplayRedPocket = null;
    target.tvShare = null;
    target.imvClose = null;
    target.imvEmptyClose = null;
    target.tvEmptyRest = null;
    target.tvSource = null;
  }
}
