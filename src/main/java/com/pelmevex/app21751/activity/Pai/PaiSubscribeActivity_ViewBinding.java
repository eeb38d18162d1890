/*
 * Finds four views of the subscribe screen (toolbar, tab strip, pager and a finish icon) inside a
 * given root view and stores them on the activity's fields. Later it sets those same fields back
 * to null. The constructor must run before the activity reads the fields. unbind must be called
 * exactly once after that.
 */
package com.pelmevex.app21751.activity.Pai;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class PaiSubscribeActivity_ViewBinding implements Unbinder {
  public PaiSubscribeActivity target;

  @UiThread
  public PaiSubscribeActivity_ViewBinding(PaiSubscribeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.subscribe_tabLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_tabLayout, "field 'subscribe_tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiSubscribeActivity target = this.target;
    // A second call finds target already null and throws, so unbinding twice fails rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar = null;
    target.subscribe_tabLayout = null;
    target.viewpager = null;
    target.iv_finish = null;
  }
}
