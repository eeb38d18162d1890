/*
 * Binds the close area, the toolbar and the video toggle of SettingVideoActivity to its public
 * fields, and nulls them on unbind. Lookups go through source, so it needs the activity's content
 * view already set.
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

public class SettingVideoActivity_ViewBinding implements Unbinder {
  public SettingVideoActivity target;

  @UiThread
  public SettingVideoActivity_ViewBinding(SettingVideoActivity target, View source) {
    this.target = target;

    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    // The field toolbar is bound to the layout id tool_bar and btn_video to
    // setting_video_togglebutton, so renaming either id in the layout breaks binding here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.btn_video = Utils.findRequiredViewAsType(source, R.id.setting_video_togglebutton, "field 'btn_video'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingVideoActivity target = this.target;
    // Unbinding twice throws, since target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finish = null;
    target.toolbar = null;
    target.btn_video = null;
  }
}
