/*
 * Holds typed references to the eight children of the activity_datinggiftpopu layout: a title and
 * back text, a tab strip with its pager, and a bottom bar with an avatar, name, rank and button.
 * Its root is a LinearLayout. Both inflate forms end in bind, which finds every child with
 * findViewById and does not check for a missing view.
 */
package com.pelmevex.app21751.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.PagerSlidingTabStrip;

public final class ActivityDatinggiftpopuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivavatarBottomDatingpopu;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final TextView tvNameBottom;

  @NonNull
  public final TextView tvRankBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind passes the views in exactly this parameter order, so the two must be changed
   * together.
   */
  private ActivityDatinggiftpopuBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomButton, @NonNull TextView ivBack, @NonNull ImageView ivavatarBottomDatingpopu, @NonNull PagerSlidingTabStrip tabLayout, @NonNull TextView tvNameBottom, @NonNull TextView tvRankBottom, @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.ivBack = ivBack;
    this.ivavatarBottomDatingpopu = ivavatarBottomDatingpopu;
    this.tabLayout = tabLayout;
    this.tvNameBottom = tvNameBottom;
    this.tvRankBottom = tvRankBottom;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_datinggiftpopu, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding bind(@NonNull View rootView) {
    // The order of the lookups matches the constructor's parameters one for one. Several of them
    // share the TextView type, so a swap here would still compile. The cast throws
    // ClassCastException if the root is not a LinearLayout.
    return new ActivityDatinggiftpopuBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.bottom_button),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.ivavatar_bottom_datingpopu),
        rootView.findViewById(R.id.tab_layout),
        rootView.findViewById(R.id.tv_name_bottom),
        rootView.findViewById(R.id.tv_rank_bottom),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.view_pager));
  }
}
