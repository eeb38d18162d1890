/*
 * Fills the twelve view fields of PopularityListActivity from its content view and clears them
 * again; no listeners are attached here, so all click handling is set up by the activity itself.
 */
package com.pelmevex.app21751.activity.My;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.PagerSlidingTabStrip;
import com.facebook.drawee.view.SimpleDraweeView;

public class PopularityListActivity_ViewBinding implements Unbinder {
  public PopularityListActivity target;

  /**
   * Each lookup throws IllegalStateException naming the quoted field if the id is absent from
   * source or the view is not of the requested class, so the layout must contain all twelve ids
   * with matching types.
   */
  @UiThread
  public PopularityListActivity_ViewBinding(PopularityListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    // rl_finish is bound as a plain field; its click handler is added later in initViews.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.rl_bottom_layout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'rl_bottom_layout'", RelativeLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_go_support = Utils.findRequiredViewAsType(source, R.id.ll_go_support, "field 'll_go_support'", LinearLayout.class);
    target.imv_vip = Utils.findRequiredViewAsType(source, R.id.imv_vip, "field 'imv_vip'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_nologin_text = Utils.findRequiredViewAsType(source, R.id.tv_nologin_text, "field 'tv_nologin_text'", TextView.class);
  }

  /**
   * Nulling this.target first makes a second unbind call throw instead of clearing again; the
   * fields are then set to null so the activity holds no views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    PopularityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp_content = null;
    target.rl_finish = null;
    target.rl_bottom_layout = null;
    target.tv_num = null;
    target.img_head = null;
    target.tv_name = null;
    target.tv_content = null;
    target.ll_go_support = null;
    target.imv_vip = null;
    target.tv_right = null;
    target.tv_nologin_text = null;
  }
}
