/*
 * Binds PersonDetailActivity's profile screen: it assigns typed views to the activity's fields and
 * sends clicks from nine views to target.onClick through debounced listeners. Five views are both
 * fields and click targets. Four are click targets only, kept in this binding's own fields so
 * unbind can detach them. unbind nulls the 25 target fields and removes all nine listeners,
 * undoing the constructor in full.
 */
package com.pelmevex.app21751.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PersonDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; while non-null it marks the bindings as live.
   */
  public PersonDetailActivity target;

  /**
   * These nine fields hold every view given a listener, so unbind can remove each one.
   */
  public View phoneView;

  public View birthdayView;

  public View signatureView;

  public View addressView;

  public View usernameView;

  public View finishView;

  public View genderView;

  public View nicknameView;

  public View avatarView;

  @UiThread
  public PersonDetailActivity_ViewBinding(final PersonDetailActivity target, View source) {
    this.target = target;

    View view;
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", SimpleDraweeView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    // The view is found once, then cast for the typed field and reused for the listener, so both
    // refer to the same instance.
    view = Utils.findRequiredView(source, R.id.phone_view, "field 'phone_view' and method 'onClick'");
    target.phone_view = Utils.castView(view, R.id.phone_view, "field 'phone_view'", RelativeLayout.class);
    phoneView = view;
    // Debouncing drops rapid repeat clicks. Every listener forwards to the same target.onClick,
    // which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_view, "field 'birthday_view' and method 'onClick'");
    target.birthday_view = Utils.castView(view, R.id.birthday_view, "field 'birthday_view'", RelativeLayout.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.signature_view, "field 'signature_view' and method 'onClick'");
    target.signature_view = Utils.castView(view, R.id.signature_view, "field 'signature_view'", RelativeLayout.class);
    signatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    // btn_next is bound as a field only; this binding gives it no click listener.
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    target.imvUserNameForward = Utils.findRequiredViewAsType(source, R.id.icon_username_forward, "field 'imvUserNameForward'", ImageView.class);
    target.tvRename = Utils.findRequiredViewAsType(source, R.id.tv_rename, "field 'tvRename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_username, "field 'rlUsername' and method 'onClick'");
    target.rlUsername = Utils.castView(view, R.id.rl_username, "field 'rlUsername'", RelativeLayout.class);
    usernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    target.ll_auth_list = Utils.findRequiredViewAsType(source, R.id.ll_auth_list, "field 'll_auth_list'", LinearLayout.class);
    // The divider lines are bound as plain View with no cast, so any view type in the layout fits.
    target.v_long_line = Utils.findRequiredView(source, R.id.v_long_line, "field 'v_long_line'");
    target.v_short_line = Utils.findRequiredView(source, R.id.v_short_line, "field 'v_short_line'");
    target.register_time = Utils.findRequiredViewAsType(source, R.id.register_time, "field 'register_time'", RelativeLayout.class);
    target.tv_register_name = Utils.findRequiredViewAsType(source, R.id.tv_register_name, "field 'tv_register_name'", TextView.class);
    target.tv_register_time = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tv_register_time'", TextView.class);
    target.rl_item_chat = Utils.findRequiredViewAsType(source, R.id.rl_item_chat, "field 'rl_item_chat'", RelativeLayout.class);
    // From here on, the views are click-only: they get no target field and are reachable only
    // through this binding's fields.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_view, "method 'onClick'");
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_view, "method 'onClick'");
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_view, "method 'onClick'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonDetailActivity target = this.target;
    // Calling unbind twice throws rather than failing on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target fields releases the views, so the activity no longer references them
    // after unbind.
    target.img_head = null;
    target.tvPhone = null;
    target.tvPhoneNum = null;
    target.tv_gender = null;
    target.tv_signature = null;
    target.tv_level = null;
    target.tv_birthday = null;
    target.tv_nickname = null;
    target.tv_username = null;
    target.tv_percent = null;
    target.phone_view = null;
    target.birthday_view = null;
    target.signature_view = null;
    target.btn_next = null;
    target.rlAddress = null;
    target.imvUserNameForward = null;
    target.tvRename = null;
    target.rlUsername = null;
    target.ll_auth_list = null;
    target.v_long_line = null;
    target.v_short_line = null;
    target.register_time = null;
    target.tv_register_name = null;
    target.tv_register_time = null;
    target.rl_item_chat = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // target.
    phoneView.setOnClickListener(null);
    phoneView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    signatureView.setOnClickListener(null);
    signatureView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    usernameView.setOnClickListener(null);
    usernameView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
