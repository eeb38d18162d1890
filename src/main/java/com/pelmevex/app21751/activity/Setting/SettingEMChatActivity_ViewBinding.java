/*
 * Copies the four views SettingEMChatActivity needs from the inflated layout into its public
 * fields, and unbind clears them again. The constructor fails if any required id is missing or
 * holds a view of the wrong type. Each binding can be unbound once; a second call throws because
 * target is already null.
 */
package com.pelmevex.app21751.activity.Setting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.ToggleButton;

import butterknife.internal.Utils;

public class SettingEMChatActivity_ViewBinding implements Unbinder {
  public SettingEMChatActivity target;

  @UiThread
  public SettingEMChatActivity_ViewBinding(SettingEMChatActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the view is missing.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.setting_easemob_msg_speaker_togglebutton = Utils.findRequiredViewAsType(source, R.id.setting_easemob_msg_speaker_togglebutton, "field 'setting_easemob_msg_speaker_togglebutton'", ToggleButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_emchat, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingEMChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any later unbind call hit the
    // exception above.
    this.target = null;

    target.rl_finish = null;
    target.toolbar = null;
    target.setting_easemob_msg_speaker_togglebutton = null;
    target.recyclerView = null;
  }
}
