/*
 * Looks up seventeen views of the fragment's layout by resource id in the source view and stores
 * each one in a ForumPlateFragment field; unbind sets all of them back to null. Each lookup checks
 * the view's type, and a missing view or a view of another class throws an exception naming the
 * field. The fragment's fields stay null until this constructor runs, so the fragment can use them
 * only after binding and must not touch them once unbind has run.
 */
package com.pelmevex.app21751.fragment.forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.AlphaMaskLayout;
import com.pelmevex.app21751.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app21751.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app21751.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app21751.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app21751.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class ForumPlateFragment_ViewBinding implements Unbinder {
  public ForumPlateFragment target;

  /**
   * Must run on the UI thread. The order of the lookups has no effect on the result, because each
   * one reads the same source view independently.
   */
  @UiThread
  public ForumPlateFragment_ViewBinding(ForumPlateFragment target, View source) {
    this.target = target;

    target.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.imv_filter = Utils.findRequiredViewAsType(source, R.id.imv_filter, "field 'imv_filter'", ImageView.class);
    target.imv_collect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imv_collect'", ImageView.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", DoubleTapRelativeLayout.class);
    target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", FloatingActionButton.class);
    target.aml_layout = Utils.findRequiredViewAsType(source, R.id.aml_layout, "field 'aml_layout'", AlphaMaskLayout.class);
    target.iv_forward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'iv_forward'", ImageView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoHScrollFixedViewPager.class);
    target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", QFSwipeRefreshLayout.class);
    target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", LinearLayout.class);
    // The field name differs from its id here: flAd is read from R.id.fl_ad.
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    // The same applies here: barLayout is read from R.id.appBar, and tabLayout and mainTabBar keep
    // their ids' names.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'barLayout'", AppBarLayout.class);
    target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumPlateFragment target = this.target;
    // Calling unbind a second time fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so a view added to one list must be
    // added to the other as well.
    target.tv_forum_name = null;
    target.toolbar = null;
    target.rl_finish = null;
    target.imv_filter = null;
    target.imv_collect = null;
    target.rl_toolbar = null;
    target.iv_publish = null;
    target.aml_layout = null;
    target.iv_forward = null;
    target.rv_content = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.srf_refresh = null;
    target.icon_share = null;
    target.flAd = null;
    target.barLayout = null;
    target.mainTabBar = null;
  }
}
