/*
 * Binds the activity_privilege_descrip layout to two fields, a TextView and a ViewPager, under a
 * LinearLayout root. It follows the same inflate-then-bind path, where bind runs two unchecked
 * findViewById calls and keeps their results for the life of the binding.
 */
package com.pelmevex.app21751.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.R;

public final class ActivityPrivilegeDescripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPrivilegeDescripBinding(@NonNull LinearLayout rootView, @NonNull TextView back, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivilegeDescripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivilegeDescripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from the parent
    // without adding the view. The explicit addView that follows does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_privilege_descrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivilegeDescripBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails at this cast, before either lookup.
    return new ActivityPrivilegeDescripBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.back),
        rootView.findViewById(R.id.view_pager));
  }
}
