/*
 * Looks up the album-editing screen's views inside a root view, stores them into the activity's
 * fields and sends clicks on the save button, the add row, the right-hand toolbar text and the
 * finish row to the activity's onClick. The constructor binds once; unbind then clears each field
 * and listener and drops the activity, and a second unbind throws. The four View fields hold the
 * clickable views so their listeners can still be detached, even where the activity has no field
 * for them.
 */
package com.pelmevex.app21751.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompanyEditAlbumActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null value marks the bindings as already
   * released.
   */
  public CompanyEditAlbumActivity target;

  public View btnSaveView;

  public View llAddView;

  /**
   * The only reference to the finish row, since the activity has no field for it; unbind needs it
   * to remove the listener.
   */
  public View rlFinishView;

  public View tvRightView;

  @UiThread
  public CompanyEditAlbumActivity_ViewBinding(final CompanyEditAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.rv_album = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rv_album'", RecyclerView.class);
    // Fetched as a plain View first so one lookup serves both the typed field and the click
    // listener; a missing id makes the lookup throw with this description.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'onClick'");
    target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyEditAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.rv_album = null;
    target.btn_save = null;
    target.ll_add = null;
    target.tool_bar = null;
    target.tv_right = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // released activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
