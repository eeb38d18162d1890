/*
 * Connects SelectCountryActivity's fields to views found by id under a root view, and sends clicks
 * on the back button, the search overlay and the cancel text to the activity's onClick. The views
 * that get listeners are also kept here so that unbind can detach them. unbind nulls the
 * activity's fields, removes those listeners and can run only once.
 */
package com.pelmevex.app21751.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.IndexableListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectCountryActivity_ViewBinding implements Unbinder {
  public SelectCountryActivity target;
  /**
   * Kept only so unbind can reach these views again to remove their click listeners.
   */
  public View backView;
  public View searchCountryView;
  public View cancelView;

  @UiThread
  public SelectCountryActivity_ViewBinding(SelectCountryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // findRequiredView throws when btn_back is absent from the layout; castView then checks that
    // the same view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
    this.backView = view;
    // The debouncing listener drops repeated clicks that come before the previous one is handled;
    // all three views call the same onClick, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.ilv_content = Utils.findRequiredViewAsType(source, R.id.ilv_content, "field 'ilv_content'", IndexableListView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_country, "field 'll_search_country' and method 'onClick'");
    target.ll_search_country = Utils.castView(view, R.id.ll_search_country, "field 'll_search_country'", LinearLayout.class);
    this.searchCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.edit_country_name = Utils.findRequiredViewAsType(source, R.id.edit_country_name, "field 'edit_country_name'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    this.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCountryActivity target = this.target;
    // A second unbind throws instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btn_back = null;
    target.ilv_content = null;
    target.ll_search_country = null;
    target.rl_search = null;
    target.edit_country_name = null;
    target.recyclerView = null;
    target.cancel = null;

    // Removing the listeners breaks the views' reference to the activity, which each listener
    // captures.
    backView.setOnClickListener(null);
    backView = null;
    searchCountryView.setOnClickListener(null);
    searchCountryView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
