/*
 * Binds the views of the forum publish activity, using Butterknife's Utils. The constructor looks
 * up each required view under the source view and stores it in the matching field of the target
 * activity. It then gives each of the thirteen ids in CLICK_IDS a debounced listener that passes
 * the clicked view to target.onViewClicked. unbind undoes both steps: it drops the target, nulls
 * every bound field and removes the listeners. Construct once and unbind at most once, because a
 * second unbind throws.
 */
package com.pelmevex.app21751.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.newforum.widget.ExpressionView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewForumPublishActivity_ViewBinding implements Unbinder {
  /**
   * One shared handler gets every click, so the handler can only tell clicks apart by the view it
   * receives. Any id added here must exist in the layout, or binding throws.
   */
  private static final int[] CLICK_IDS = {R.id.publish_forum_title, R.id.iv_at, R.id.iv_huati, R.id.iv_emoje, R.id.tv_cancel, R.id.tv_choose_address, R.id.iv_fengmian, R.id.iv_zaiyao, R.id.iv_yingyue, R.id.iv_dashang, R.id.tv_choose_watch_limit, R.id.tv_forum_preview, R.id.iv_delete_address};

  private NewForumPublishActivity target;

  /**
   * Kept in step with CLICK_IDS, so clickViews[i] is the view for CLICK_IDS[i]; unbind needs these
   * views to remove their listeners.
   */
  private View[] clickViews;

  @UiThread
  public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target) {
    // The window's decor view is the root here, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class. The quoted
    // text names the field in that error.
    target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
    target.ivAt = Utils.findRequiredViewAsType(source, R.id.iv_at, "field 'ivAt'", ImageView.class);
    target.ivHuati = Utils.findRequiredViewAsType(source, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
    target.ivEmoje = Utils.findRequiredViewAsType(source, R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tv_choose_address = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
    target.ivFengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
    target.ivZaiyao = Utils.findRequiredViewAsType(source, R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
    target.ivYingyue = Utils.findRequiredViewAsType(source, R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
    target.ivDashang = Utils.findRequiredViewAsType(source, R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
    target.tv_choose_watch_limit = Utils.findRequiredViewAsType(source, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
    target.tv_forum_preview = Utils.findRequiredViewAsType(source, R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);
    target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
    target.iv_delete_address = Utils.findRequiredViewAsType(source, R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Several of these ids are already bound to fields above and are looked up again here;
    // tv_cancel is bound only for its click.
    clickViews = new View[CLICK_IDS.length];
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      // Debouncing ignores further clicks until the main thread has handled the current one, so a
      // quick double tap reaches onViewClicked once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    NewForumPublishActivity target = this.target;
    // The target is null only after an earlier unbind, which makes a repeated call an error rather
    // than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityPublish = null;
    target.recyclerView = null;
    target.publishForumTitle = null;
    target.ivAt = null;
    target.ivHuati = null;
    target.ivEmoje = null;
    target.rlTitleBar = null;
    target.tv_choose_address = null;
    target.ivFengmian = null;
    target.ivZaiyao = null;
    target.ivYingyue = null;
    target.ivDashang = null;
    target.tv_choose_watch_limit = null;
    target.tv_forum_preview = null;
    target.expression_view = null;
    target.iv_delete_address = null;
    target.llBottom = null;

    // This loop never meets a null clickViews, because after unbind the guard above throws first.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
