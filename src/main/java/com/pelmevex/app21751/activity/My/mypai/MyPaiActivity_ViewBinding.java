/*
 * Binds the close button, the tab layout and the pager of the activity by id, and sets them back
 * to null on unbind; a second unbind throws.
 */
package com.pelmevex.app21751.activity.My.mypai;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class MyPaiActivity_ViewBinding implements Unbinder {
  public MyPaiActivity target;

  @UiThread
  public MyPaiActivity_ViewBinding(MyPaiActivity target, View source) {
    this.target = target;

    // Each lookup is optional, so a missing id leaves its field null.
    target.rl_finish = Utils.findOptionalViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.mTabLayout = Utils.findOptionalViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewpager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeated unbind hits the check above.
    this.target = null;

    target.rl_finish = null;
    target.mTabLayout = null;
    target.viewpager = null;
  }
}
