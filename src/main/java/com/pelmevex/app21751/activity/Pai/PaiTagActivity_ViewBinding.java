/*
 * Wires the tag detail screen's views into the fields of a PaiTagActivity, in one constructor pass
 * over a root view. The views cover the topic header, participant avatars, toolbar actions, a
 * pager with tabs, a touch-aware web view, pull-to-refresh, a group chat strip, a like control and
 * the app bar. unbind later nulls every one of the same fields and detaches the activity from this
 * binding. The constructor must run before the activity touches any bound field, and unbind only
 * once after that.
 */
package com.pelmevex.app21751.activity.Pai;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.TouchWebView;
import com.pelmevex.app21751.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class PaiTagActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind sets it to null, and that null is also the signal that
   * bindings were cleared.
   */
  public PaiTagActivity target;

  @UiThread
  public PaiTagActivity_ViewBinding(PaiTagActivity target, View source) {
    // Storing the target first lets unbind reach the same activity later without being passed it
    // again.
    this.target = target;

    // Every view here is required: a missing id or a view of the wrong class throws at this point,
    // so the layout behind source must contain all of these ids.
    target.pai_topic_detail = Utils.findRequiredViewAsType(source, R.id.pai_topic_detail, "field 'pai_topic_detail'", LinearLayout.class);
    target.ll_view_topic_detail = Utils.findRequiredViewAsType(source, R.id.ll_view_topic_detail, "field 'll_view_topic_detail'", LinearLayout.class);
    target.ll_topic_detail = Utils.findRequiredViewAsType(source, R.id.ll_topic_detail, "field 'll_topic_detail'", LinearLayout.class);
    // Field names and ids do not always match, as here and for sdv_head_thress, webview, llChat
    // and appBarLayout, so the layout must be checked by id, not by the field name.
    target.tip_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'tip_arrow'", SimpleDraweeView.class);
    target.tv_view_operate = Utils.findRequiredViewAsType(source, R.id.tv_view_operate, "field 'tv_view_operate'", TextView.class);
    target.tv_topic_title = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tv_topic_title'", TextView.class);
    target.tv_topic_participate_num = Utils.findRequiredViewAsType(source, R.id.tv_topic_participate_num, "field 'tv_topic_participate_num'", TextView.class);
    target.topic_image_bg = Utils.findRequiredViewAsType(source, R.id.topic_image_bg, "field 'topic_image_bg'", SimpleDraweeView.class);
    target.img_author = Utils.findRequiredViewAsType(source, R.id.img_author, "field 'img_author'", SimpleDraweeView.class);
    target.tv_participants_num = Utils.findRequiredViewAsType(source, R.id.tv_participants_num, "field 'tv_participants_num'", TextView.class);
    target.ll_participants = Utils.findRequiredViewAsType(source, R.id.ll_participants, "field 'll_participants'", LinearLayout.class);
    // The five avatar views sdv_head_one through sdv_head_five are separate fixed slots, each
    // bound to its own id rather than built into a list.
    target.sdv_head_one = Utils.findRequiredViewAsType(source, R.id.sdv_head_one, "field 'sdv_head_one'", SimpleDraweeView.class);
    target.sdv_head_two = Utils.findRequiredViewAsType(source, R.id.sdv_head_two, "field 'sdv_head_two'", SimpleDraweeView.class);
    target.sdv_head_thress = Utils.findRequiredViewAsType(source, R.id.sdv_head_three, "field 'sdv_head_thress'", SimpleDraweeView.class);
    target.sdv_head_four = Utils.findRequiredViewAsType(source, R.id.sdv_head_four, "field 'sdv_head_four'", SimpleDraweeView.class);
    target.sdv_head_five = Utils.findRequiredViewAsType(source, R.id.sdv_head_five, "field 'sdv_head_five'", SimpleDraweeView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The field is typed as the app's own TouchWebView, so the view at touch_webview must be that
    // class or a subclass of it.
    target.webview = Utils.findRequiredViewAsType(source, R.id.touch_webview, "field 'webview'", TouchWebView.class);
    // This is the only lookup without a type argument, so the view is stored as a plain View and
    // may be any widget class.
    target.view_webview_top = Utils.findRequiredView(source, R.id.view_webview_top, "field 'view_webview_top'");
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", LinearLayout.class);
    // Typed as the app's DoubleTapRelativeLayout, so a plain RelativeLayout at rl_top_doubletap
    // would fail the type check.
    target.rl_top_doubletap = Utils.findRequiredViewAsType(source, R.id.rl_top_doubletap, "field 'rl_top_doubletap'", DoubleTapRelativeLayout.class);
    target.icon_pai_photo = Utils.findRequiredViewAsType(source, R.id.icon_pai_photo, "field 'icon_pai_photo'", FloatingActionButton.class);
    target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    target.smvGroupHead = Utils.findRequiredViewAsType(source, R.id.smv_group_head, "field 'smvGroupHead'", SimpleDraweeView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupDesc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'tvGroupDesc'", TextView.class);
    target.ivJoinGroup = Utils.findRequiredViewAsType(source, R.id.iv_join_group, "field 'ivJoinGroup'", ImageView.class);
    target.tvFill = Utils.findRequiredViewAsType(source, R.id.tv_fill, "field 'tvFill'", TextView.class);
    target.ivTopicLike = Utils.findRequiredViewAsType(source, R.id.iv_topic_like, "field 'ivTopicLike'", ImageView.class);
    target.flPaiLike = Utils.findRequiredViewAsType(source, R.id.fl_pai_like, "field 'flPaiLike'", FrameLayout.class);
    // This is the last lookup. Because all lookups throw on failure, an error here leaves the
    // earlier fields already set on the activity.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the fields can still be cleared below after this.target is
    // set to null.
    PaiTagActivity target = this.target;
    // A second call finds target already null and throws instead of clearing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields means that if a later step failed, the binding
    // would still count as unbound.
    this.target = null;

    // Each field set in the constructor is nulled here in the same order. A field added to the
    // constructor needs a matching line here, or the activity keeps that view after unbind.
    target.pai_topic_detail = null;
    target.ll_view_topic_detail = null;
    target.ll_topic_detail = null;
    target.tip_arrow = null;
    target.tv_view_operate = null;
    target.tv_topic_title = null;
    target.tv_topic_participate_num = null;
    target.topic_image_bg = null;
    target.img_author = null;
    target.tv_participants_num = null;
    target.ll_participants = null;
    target.sdv_head_one = null;
    target.sdv_head_two = null;
    target.sdv_head_thress = null;
    target.sdv_head_four = null;
    target.sdv_head_five = null;
    target.toolbar = null;
    target.rl_finish = null;
    target.rl_share = null;
    target.viewpager = null;
    target.tabLayout = null;
    target.webview = null;
    target.view_webview_top = null;
    target.swiperefreshlayout = null;
    target.top_view = null;
    target.rl_top_doubletap = null;
    target.icon_pai_photo = null;
    target.llChat = null;
    target.smvGroupHead = null;
    target.tvGroupName = null;
    target.tvGroupDesc = null;
    target.ivJoinGroup = null;
    target.tvFill = null;
    target.ivTopicLike = null;
    target.flPaiLike = null;
    // After this line the activity holds no bound views, so its code must not use these fields
    // once unbind has run.
    target.appBarLayout = null;
  }
}
