/*
 * Binds views from a layout root onto fields of a ForumPublishActivity and sends clicks on five of
 * those views to the activity's single onClick method. The constructor looks up each view by
 * resource id and casts it to the field's type. It also keeps the clickable views in its own
 * fields so that unbind can later detach their listeners. unbind may run only once after
 * construction: it nulls the activity's view fields and the listeners, and a second call throws.
 */
package com.pelmevex.app21751.activity.Forum;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.CircleIndicator;
import com.pelmevex.app21751.wedgit.CustomRecyclerView;
import com.pelmevex.app21751.wedgit.MyScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForumPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run; unbind checks this to detect a repeat call.
   */
  public ForumPublishActivity target;

  /**
   * This and the next four fields hold the clickable views only so that unbind can clear their
   * click listeners.
   */
  public View publishForumTitleView;

  public View funSplashView;

  public View atView;

  public View finishView;

  public View addImgTxtView;

  @UiThread
  public ForumPublishActivity_ViewBinding(final ForumPublishActivity target, View source) {
    // Stored first so that unbind can later reach the activity whose fields it must clear.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up once and used three ways: cast into the activity field, kept for unbinding, and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.publish_forum_title, "field 'publish_forum_title' and method 'onClick'");
    target.publish_forum_title = Utils.castView(view, R.id.publish_forum_title, "field 'publish_forum_title'", TextView.class);
    publishForumTitleView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call the same onClick, so the activity has to tell the views apart by
        // the clicked view's id.
        target.onClick(clickedView);
      }
    });
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.linFace = Utils.findRequiredViewAsType(source, R.id.lin_face, "field 'linFace'", LinearLayout.class);
    target.edit_forumPublishTitle = Utils.findRequiredViewAsType(source, R.id.forum_publish_et_title, "field 'edit_forumPublishTitle'", EditText.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
    target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.tv_forum_publish = Utils.findRequiredViewAsType(source, R.id.tv_forum_publish, "field 'tv_forum_publish'", TextView.class);
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
    target.rv_themes = Utils.findRequiredViewAsType(source, R.id.rv_themes, "field 'rv_themes'", RecyclerView.class);
    target.ll_classify_info = Utils.findRequiredViewAsType(source, R.id.ll_classify_info, "field 'll_classify_info'", LinearLayout.class);
    target.rv_add_content = Utils.findRequiredViewAsType(source, R.id.rv_add_content, "field 'rv_add_content'", CustomRecyclerView.class);
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", MyScrollView.class);
    target.tv_select_theme = Utils.findRequiredViewAsType(source, R.id.tv_select_theme, "field 'tv_select_theme'", TextView.class);
    target.ll_select_theme = Utils.findRequiredViewAsType(source, R.id.ll_select_theme, "field 'll_select_theme'", LinearLayout.class);
    // Nothing is cast here; the plain View found for the id is assigned directly.
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    target.v_classify_divider = Utils.findRequiredView(source, R.id.v_classify_divider, "field 'v_classify_divider'");
    // Same three-way pattern as the title view: field, unbind reference, click listener.
    view = Utils.findRequiredView(source, R.id.iv_fun_splash, "field 'iv_fun_splash' and method 'onClick'");
    target.iv_fun_splash = Utils.castView(view, R.id.iv_fun_splash, "field 'iv_fun_splash'", ImageView.class);
    funSplashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_at, "field 'img_at' and method 'onClick'");
    target.img_at = Utils.castView(view, R.id.img_at, "field 'img_at'", ImageView.class);
    atView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.sv_input_content = Utils.findRequiredViewAsType(source, R.id.sv_input_content, "field 'sv_input_content'", MyScrollView.class);
    target.activity_publish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activity_publish'", FrameLayout.class);
    target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    // rl_finish and ll_add_imgtxt have no activity field, so only a listener is attached, and the
    // view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_imgtxt, "method 'onClick'");
    addImgTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the binding's own reference be cleared before the activity's fields are
    // nulled.
    ForumPublishActivity target = this.target;
    // Calling unbind twice fails here rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields are null, and any later use of them in the
    // activity throws NullPointerException.
    target.toolbar = null;
    target.publish_forum_title = null;
    target.linBottom = null;
    target.linFace = null;
    target.edit_forumPublishTitle = null;
    target.imgPhoto = null;
    target.imgFace = null;
    target.emojiViewpager = null;
    target.circleIndicator = null;
    target.tv_forum_publish = null;
    target.ll_sort = null;
    target.rv_themes = null;
    target.ll_classify_info = null;
    target.rv_add_content = null;
    target.sv_root = null;
    target.tv_select_theme = null;
    target.ll_select_theme = null;
    target.v_divider = null;
    target.v_classify_divider = null;
    target.iv_fun_splash = null;
    target.img_at = null;
    target.sv_input_content = null;
    target.activity_publish = null;
    target.rl_tips = null;
    target.tv_tips = null;
    target.iv_arrow = null;

    // Each listener captures the activity, so clearing it removes the view's reference back to the
    // activity; these fields are non-null because the constructor set every one of them.
    publishForumTitleView.setOnClickListener(null);
    publishForumTitleView = null;
    funSplashView.setOnClickListener(null);
    funSplashView = null;
    atView.setOnClickListener(null);
    atView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    addImgTxtView.setOnClickListener(null);
    addImgTxtView = null;
  }
}
