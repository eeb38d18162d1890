/*
 * Binds the three views of the topic square screen to PaiTopicSquareActivity fields and releases
 * them in unbind. The activity's ButterKnife.bind call creates this binding, which must happen
 * before the activity uses those fields.
 */
package com.pelmevex.app21751.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class PaiTopicSquareActivity_ViewBinding implements Unbinder {
  public PaiTopicSquareActivity target;

  @UiThread
  public PaiTopicSquareActivity_ViewBinding(PaiTopicSquareActivity target, View source) {
    this.target = target;

    // Throws if rl_finish is missing or not a RelativeLayout, so a mismatched layout fails at bind
    // time.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiTopicSquareActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views stops the activity from holding on to a discarded layout.
    target.rl_finish = null;
    target.viewpager = null;
    target.tabLayout = null;
  }
}
