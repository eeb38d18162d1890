/*
 * Holds typed references to the back text, tab strip and view pager of the activity_datingcharm
 * layout, whose root is a LinearLayout. Both inflate forms end in bind, which finds each child
 * with findViewById and does not check for a missing view.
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
import com.pelmevex.app21751.wedgit.PagerSlidingTabStrip;

public final class ActivityDatingcharmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private ActivityDatingcharmBinding(@NonNull LinearLayout rootView, @NonNull TextView ivBack, @NonNull PagerSlidingTabStrip tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingcharmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingcharmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only provides layout parameters; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_datingcharm, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingcharmBinding bind(@NonNull View rootView) {
    // The arguments follow the constructor's parameter order. The cast throws ClassCastException
    // if the root is not a LinearLayout.
    return new ActivityDatingcharmBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.tab_layout),
        rootView.findViewById(R.id.view_pager));
  }
}
