/*
 * Assigns RewardListDialog's two view fields from views looked up by id in the inflated layout,
 * and nulls them again in unbind. The constructor must run before the dialog uses those fields.
 */
package com.pelmevex.app21751.wedgit.dialog;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;

public class RewardListDialog_ViewBinding implements Unbinder {
  private RewardListDialog target;

  public RewardListDialog_ViewBinding(RewardListDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RewardListDialog target = this.target;
    // unbind works once only; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
