/*
 * Binds the four views SettingRewardActivity uses by id into its public fields, and clears them
 * again on unbind. The constructor must run after the activity's content view is set, since it
 * looks the views up in source.
 */
package com.pelmevex.app21751.activity.Setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;

import butterknife.internal.Utils;

public class SettingRewardActivity_ViewBinding implements Unbinder {
  public SettingRewardActivity target;

  @UiThread
  public SettingRewardActivity_ViewBinding(SettingRewardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has another type, so a layout mismatch surfaces at bind time.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.reward_content = Utils.findRequiredViewAsType(source, R.id.reward_content, "field 'reward_content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingRewardActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means this binding no longer holds the activity even if a
    // field reset below were to fail.
    this.target = null;

    target.rl_finish = null;
    target.tv_toolbar_title = null;
    target.btn_save = null;
    target.reward_content = null;
  }
}
