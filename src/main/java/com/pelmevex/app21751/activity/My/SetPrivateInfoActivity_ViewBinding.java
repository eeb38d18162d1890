/*
 * Attaches the views of SetPrivateInfoActivity's layout to the activity's public fields, and
 * detaches them again. The constructor looks up each view by resource id in the given source view.
 * It checks the view's type and assigns it to the matching activity field. unbind then clears
 * every one of those fields and the stored target. The constructor must run on the UI thread after
 * the layout is inflated, and unbind may be called only once per binding.
 */
package com.pelmevex.app21751.activity.My;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;

public class SetPrivateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind, and null afterwards; unbind uses that null to detect
   * a second call.
   */
  public SetPrivateInfoActivity target;

  @UiThread
  public SetPrivateInfoActivity_ViewBinding(SetPrivateInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required. findRequiredViewAsType fails with an exception naming the quoted
    // field if the id is absent from source or the view is not of the given class. A layout change
    // that drops or retypes any of these ids therefore makes the screen fail at bind time rather
    // than leave a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    target.tvBlackList = Utils.findRequiredViewAsType(source, R.id.tv_black_list, "field 'tvBlackList'", TextView.class);
    target.tvAllUser = Utils.findRequiredViewAsType(source, R.id.tv_all_user, "field 'tvAllUser'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvFollowFans = Utils.findRequiredViewAsType(source, R.id.tv_follow_fans, "field 'tvFollowFans'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvSelf = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'tvSelf'", TextView.class);
    target.tvTenDay = Utils.findRequiredViewAsType(source, R.id.tv_ten_day, "field 'tvTenDay'", TextView.class);
    target.tvOneMonth = Utils.findRequiredViewAsType(source, R.id.tv_one_month, "field 'tvOneMonth'", TextView.class);
    target.tvHalfYear = Utils.findRequiredViewAsType(source, R.id.tv_half_year, "field 'tvHalfYear'", TextView.class);
    target.tvTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tvTimeAll'", TextView.class);
    target.rlFriendOpen = Utils.findRequiredViewAsType(source, R.id.rl_friend_open, "field 'rlFriendOpen'", RelativeLayout.class);
    target.rlFriendOnly = Utils.findRequiredViewAsType(source, R.id.rl_friend_only, "field 'rlFriendOnly'", RelativeLayout.class);
    target.rlFriendPrivate = Utils.findRequiredViewAsType(source, R.id.rl_friend_private, "field 'rlFriendPrivate'", RelativeLayout.class);
    target.imvCheckOpen = Utils.findRequiredViewAsType(source, R.id.imv_check_open, "field 'imvCheckOpen'", ImageView.class);
    target.imvCheckFriend = Utils.findRequiredViewAsType(source, R.id.imv_check_friend, "field 'imvCheckFriend'", ImageView.class);
    target.imvCheckPrivate = Utils.findRequiredViewAsType(source, R.id.imv_check_private, "field 'imvCheckPrivate'", ImageView.class);
    target.llFriend = Utils.findRequiredViewAsType(source, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    target.tv_open_vip_for_private_msg = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_for_private_msg, "field 'tv_open_vip_for_private_msg'", TextView.class);
    target.tvChatAll = Utils.findRequiredViewAsType(source, R.id.tv_chat_all, "field 'tvChatAll'", TextView.class);
    target.tvChatFollowFans = Utils.findRequiredViewAsType(source, R.id.tv_chat_follow_fans, "field 'tvChatFollowFans'", TextView.class);
    target.tvChatFollow = Utils.findRequiredViewAsType(source, R.id.tv_chat_follow, "field 'tvChatFollow'", TextView.class);
    target.tvChatNone = Utils.findRequiredViewAsType(source, R.id.tv_chat_none, "field 'tvChatNone'", TextView.class);
    target.ll_home_page = Utils.findRequiredViewAsType(source, R.id.ll_home_page, "field 'll_home_page'", LinearLayout.class);
    target.ll_time_range = Utils.findRequiredViewAsType(source, R.id.ll_time_range, "field 'll_time_range'", LinearLayout.class);
    // The field name and the resource id differ here: btn_logout is bound to the view with id
    // tv_account_logout and typed as a TextView, so renaming either side means updating this line.
    target.btn_logout = Utils.findRequiredViewAsType(source, R.id.tv_account_logout, "field 'btn_logout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a repeated unbind
    // hits the exception below instead of touching the activity again.
    SetPrivateInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here so the activity stops holding view
    // references after unbinding; a field added to the constructor needs a matching line in this
    // list.
    target.toolbar = null;
    target.btnBack = null;
    target.tvBlackList = null;
    target.tvAllUser = null;
    target.tvLogin = null;
    target.tvFollowFans = null;
    target.tvFollow = null;
    target.tvSelf = null;
    target.tvTenDay = null;
    target.tvOneMonth = null;
    target.tvHalfYear = null;
    target.tvTimeAll = null;
    target.rlFriendOpen = null;
    target.rlFriendOnly = null;
    target.rlFriendPrivate = null;
    target.imvCheckOpen = null;
    target.imvCheckFriend = null;
    target.imvCheckPrivate = null;
    target.llFriend = null;
    target.tv_open_vip_for_private_msg = null;
    target.tvChatAll = null;
    target.tvChatFollowFans = null;
    target.tvChatFollow = null;
    target.tvChatNone = null;
    target.ll_home_page = null;
    target.ll_time_range = null;
    target.btn_logout = null;
  }
}
