/*
 * Connects the fragment's rv_content field to the R.id.rv_content RecyclerView found in the source
 * view, and sets that field back to null in unbind. The lookup throws an exception naming the
 * field when the view is missing or has another type.
 */
package com.pelmevex.app21751.fragment.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;

import butterknife.internal.Utils;

public class ForumLatestPublishFragment_ViewBinding implements Unbinder {
  public ForumLatestPublishFragment target;

  @UiThread
  public ForumLatestPublishFragment_ViewBinding(ForumLatestPublishFragment target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumLatestPublishFragment target = this.target;
    // unbind can succeed only once, because it nulls target and a second call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
  }
}
