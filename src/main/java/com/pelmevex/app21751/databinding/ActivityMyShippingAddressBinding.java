/*
 * Binds the views of the activity_my_shipping_address layout into one object of typed, final
 * references. inflate builds the view tree from that layout and hands its root to bind. bind looks
 * up each required child by ID, then either returns the filled binding or throws naming the first
 * ID it could not find. The root itself doubles as contentLayout, so both fields refer to the same
 * LinearLayout.
 */
package com.pelmevex.app21751.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app21751.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityMyShippingAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlManage;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ViewStub vsEmptyAddress;

  public ActivityMyShippingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull SwipeMenuRecyclerView recyclerView,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlManage,
      @NonNull Toolbar toolBar, @NonNull ViewStub vsEmptyAddress) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.rlManage = rlManage;
    this.toolBar = toolBar;
    this.vsEmptyAddress = vsEmptyAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so bind always receives the layout's
    // own root rather than the parent; attaching is then done by hand. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyShippingAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root here makes contentLayout the same object as rootView; a root that is not
      // a LinearLayout throws ClassCastException before any lookup.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_manage;
      RelativeLayout rlManage = ViewBindings.findChildViewById(rootView, id);
      if (rlManage == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.vs_empty_address;
      ViewStub vsEmptyAddress = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyAddress == null) {
        break missingId;
      }

      return new ActivityMyShippingAddressBinding((LinearLayout) rootView, contentLayout,
          recyclerView, rlFinish, rlManage, toolBar, vsEmptyAddress);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null. For
    // example, with recyclerView found but rl_finish absent, the message names rl_finish and the
    // later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
