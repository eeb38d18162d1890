/*
 * Butter Knife view binding for MultiLevelSelectActivity. The constructor finds five views in
 * source by ID and assigns them to the activity's public fields, failing if a required view is
 * missing or has the wrong type. unbind nulls those fields and clears target. Calling unbind a
 * second time throws, because target is already null.
 */
package com.pelmevex.app21751.activity.Forum;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;

public class MultiLevelSelectActivity_ViewBinding implements Unbinder {
  public MultiLevelSelectActivity target;

  @UiThread
  public MultiLevelSelectActivity_ViewBinding(MultiLevelSelectActivity target, View source) {
    this.target = target;

    // The toolbar field is bound from the publish_forum_toolbar ID, not from an ID named after the
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_select_content = Utils.findRequiredViewAsType(source, R.id.rv_select_content, "field 'rv_select_content'", RecyclerView.class);
    target.ll_finish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
    target.publish_forum_title = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publish_forum_title'", TextView.class);
    target.tv_forum_commit = Utils.findRequiredViewAsType(source, R.id.tv_forum_commit, "field 'tv_forum_commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiLevelSelectActivity target = this.target;
    // target is cleared before the fields, so this check rejects any later unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_select_content = null;
    target.ll_finish = null;
    target.publish_forum_title = null;
    target.tv_forum_commit = null;
  }
}
