/*
 * Connects PaiFriendRecommendFragment to its layout. The constructor finds six views in the source
 * view by resource id, checks each one's class and stores it in the fragment's matching field.
 * unbind sets those fields back to null, and it may run only once for each binding.
 */
package com.pelmevex.app21751.fragment.pai;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.CircleIndicator;
import com.pelmevex.app21751.wedgit.CustomRecyclerView;
import com.pelmevex.app21751.wedgit.CustomScrollView;
import com.pelmevex.app21751.wedgit.CyclePaiViewPager;

public class PaiFriendRecommendFragment_ViewBinding implements Unbinder {
  public PaiFriendRecommendFragment target;

  @UiThread
  public PaiFriendRecommendFragment_ViewBinding(PaiFriendRecommendFragment target, View source) {
    this.target = target;

    // Every lookup is required: Butter Knife's Utils raises an exception if the id is absent or
    // the view has another class, and the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
    target.cycleViewpager = Utils.findRequiredViewAsType(source, R.id.cycleViewpager, "field 'cycleViewpager'", CyclePaiViewPager.class);
    target.indicator_default = Utils.findRequiredViewAsType(source, R.id.indicator_default, "field 'indicator_default'", CircleIndicator.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", CustomScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiFriendRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.rl_ad = null;
    target.cycleViewpager = null;
    target.indicator_default = null;
    target.sv_content = null;
  }
}
