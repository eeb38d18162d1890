/*
 * Looks up nine views of a FilePhotoSeeSelectedActivity layout by id and stores them straight into
 * the activity's fields, then nulls them again on unbind. The constructor must run on the UI
 * thread with the inflated root as source. unbind works once: a second call finds no target and
 * throws.
 */
package com.pelmevex.app21751.activity.photo;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.photo.photodraweeview.MultiTouchViewPager;

public class FilePhotoSeeSelectedActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind knows which activity to clear; null after unbind marks the binding as released.
   */
  public FilePhotoSeeSelectedActivity target;

  @UiThread
  public FilePhotoSeeSelectedActivity_ViewBinding(FilePhotoSeeSelectedActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source,
        R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rl_finish = Utils.findRequiredViewAsType(source,
        R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.btn_commit = Utils.findRequiredViewAsType(source,
        R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.viewpager = Utils.findRequiredViewAsType(source,
        R.id.viewpager, "field 'viewpager'", MultiTouchViewPager.class);
    // The view pager, selection count, checkbox and list are bound the same way, so every id must
    // exist in the layout or construction fails.
    target.tv_current_select = Utils.findRequiredViewAsType(source
        , R.id.tv_current_select, "field 'tv_current_select'", TextView.class);
    target.rel_select = Utils.findRequiredViewAsType(source,
        R.id.rel_select, "field 'rel_select'", RelativeLayout.class);
    target.cb_seclect = Utils.findRequiredViewAsType(source,
        R.id.cb_seclect, "field 'cb_seclect'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source,
        R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source,
        R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilePhotoSeeSelectedActivity target = this.target;
    // Guards against double release, which would otherwise pass silently.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
    // The target reference is cleared before the fields so that any later unbind call hits the
    // exception above.
    this.target = null;
    target.toolbar = null;
    target.rl_finish = null;
    target.btn_commit = null;
    target.viewpager = null;
    target.tv_current_select = null;
    target.rel_select = null;
    target.cb_seclect = null;
    target.recyclerView = null;
    target.ll_bottom = null;
  }
  }
}
