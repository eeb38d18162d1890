/*
 * Wires the person home screen's views into a PersonHomeActivity: the constructor looks up each
 * required view in the source tree by id, casts it, stores it on the activity and attaches click
 * handlers, and unbind later undoes both. Every click handler forwards the tapped view to the
 * activity's single onClick, so that method has to tell the eight clickable views apart by the
 * view it receives. Clickable views are also kept in fields here so unbind can detach their
 * listeners. Three of them (finish, like and chat operation) live only in those fields and are
 * never stored on the activity. The constructor runs once on the UI thread before the fields are
 * used, and unbind may run only once after it.
 */
package com.pelmevex.app21751.activity.My;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.myscrolllayout.ScrollableLayout;
import com.pelmevex.app21751.wedgit.PagerSlidingTabStrip;

public class PersonHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  public PersonHomeActivity target;

  /**
   * Clickable views are held here only so unbind can clear their listeners, which capture the
   * activity.
   */
  public View sayHiView;

  public View userInfoEditView;

  public View followOperationView;

  public View unfollowOperationView;

  public View shareView;

  public View finishView;

  public View likeView;

  public View chatOperationView;

  /**
   * Each lookup uses Butter Knife's Utils, which throws IllegalStateException naming the quoted
   * field when the id is missing from source or the view has the wrong class, so a layout lacking
   * any of these ids fails here rather than later with a null field.
   */
  @UiThread
  public PersonHomeActivity_ViewBinding(PersonHomeActivity target, View source) {
    this.target = target;

    View view;
    target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // For a view that is both a field and a click target, the view is found once, then cast for
    // the field and given a listener; the quoted text only feeds the error message.
    view = Utils.findRequiredView(source, R.id.ll_sayhi, "field 'll_sayhi' and method 'onClick'");
    target.ll_sayhi = Utils.castView(view, R.id.ll_sayhi, "field 'll_sayhi'", LinearLayout.class);
    sayHiView = view;
    // Butter Knife's debouncing listener drops clicks on any debounced view that arrive before a
    // re-enable posted to the main thread runs, so a fast double tap reaches onClick once; the
    // listener captures target, keeping the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_sayhi = Utils.findRequiredViewAsType(source, R.id.iv_sayhi, "field 'iv_sayhi'", ImageView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_userinfo_edit, "field 'll_userinfo_edit' and method 'onClick'");
    target.ll_userinfo_edit = Utils.castView(view, R.id.ll_userinfo_edit, "field 'll_userinfo_edit'", LinearLayout.class);
    userInfoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_userinfo_operation = Utils.findRequiredViewAsType(source, R.id.ll_userinfo_operation, "field 'll_userinfo_operation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_follow_operation, "field 'll_follow_operation' and method 'onClick'");
    target.ll_follow_operation = Utils.castView(view, R.id.ll_follow_operation, "field 'll_follow_operation'", LinearLayout.class);
    followOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unfollow_operation, "field 'll_unfollow_operation' and method 'onClick'");
    target.ll_unfollow_operation = Utils.castView(view, R.id.ll_unfollow_operation, "field 'll_unfollow_operation'", LinearLayout.class);
    unfollowOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
    // divider_bottom is found without a cast, so any View class is accepted for this id.
    target.divider_bottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'divider_bottom'");
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
    target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
    target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
    target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
    target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
    target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
    // rl_finish, ll_like and tv_chat_operation are bound only for clicks; no activity field
    // receives them, so finishView, likeView and chatOperationView are their only references here.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onClick'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_operation, "method 'onClick'");
    chatOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the activity pointer first, then the activity's view fields, then each click listener;
   * a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_header = null;
    target.scrollableLayout = null;
    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
    target.rl_title = null;
    target.ll_sayhi = null;
    target.iv_sayhi = null;
    target.tv_distance = null;
    target.ll_userinfo_edit = null;
    target.ll_userinfo_operation = null;
    target.ll_follow_operation = null;
    target.ll_unfollow_operation = null;
    target.tvChat = null;
    target.cl_root = null;
    target.divider_bottom = null;
    target.rl_share = null;
    target.ll_blacklist = null;
    target.tv_black_msg = null;
    target.iv_edit = null;
    target.tv_edit = null;
    target.icon_arrow_left = null;
    target.icon_more = null;
    target.tv_title_username = null;
    target.tv_title_bakname = null;
    target.flShopContainer = null;

    // Detaching the listeners drops the anonymous handlers that hold the activity, so these views
    // no longer reach it after unbind.
    sayHiView.setOnClickListener(null);
    sayHiView = null;
    userInfoEditView.setOnClickListener(null);
    userInfoEditView = null;
    followOperationView.setOnClickListener(null);
    followOperationView = null;
    unfollowOperationView.setOnClickListener(null);
    unfollowOperationView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    chatOperationView.setOnClickListener(null);
    chatOperationView = null;
  }
}
