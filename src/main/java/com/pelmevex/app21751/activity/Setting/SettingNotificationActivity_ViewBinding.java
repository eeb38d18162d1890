/*
 * Fills SettingNotificationActivity's close layout, toolbar and two toggle fields from the
 * inflated layout, and fails on a missing id or a wrong view type. unbind nulls those fields. A
 * second unbind throws IllegalStateException, because the first call clears the target reference.
 */
package com.pelmevex.app21751.activity.Setting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.ToggleButton;

import butterknife.internal.Utils;

public class SettingNotificationActivity_ViewBinding implements Unbinder {
  public SettingNotificationActivity target;

  @UiThread
  public SettingNotificationActivity_ViewBinding(SettingNotificationActivity target, View source) {
    this.target = target;

    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    // The two toggle ids have names that differ from their field names, so renaming either side
    // means updating this pairing.
    target.btn_umeng_sock = Utils.findRequiredViewAsType(source, R.id.setting_umeng_push_sock_togglebutton, "field 'btn_umeng_sock'", ToggleButton.class);
    target.btn_umeng_sound = Utils.findRequiredViewAsType(source, R.id.setting_umeng_sound_togglebutton, "field 'btn_umeng_sound'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind fail at the check above.
    this.target = null;

    target.rl_finish = null;
    target.toolbar = null;
    target.btn_umeng_sock = null;
    target.btn_umeng_sound = null;
  }
}
