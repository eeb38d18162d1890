/*
 * Holds direct references to the views of the activity_matchmaker layout: an ImageView, a
 * RelativeLayout and a TextView under a LinearLayout root. Callers either inflate the layout
 * through one of the inflate methods or hand an existing tree to bind. Both paths end in bind,
 * which fills the public final fields once, so later code reads them without further lookups.
 */
package com.pelmevex.app21751.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app21751.R;

public final class ActivityMatchmakerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCodeMatchmaker;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView tvWxAccount;

  private ActivityMatchmakerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCodeMatchmaker, @NonNull RelativeLayout rlFinish, @NonNull TextView tvWxAccount) {
    this.rootView = rootView;
    this.ivCodeMatchmaker = ivCodeMatchmaker;
    this.rlFinish = rlFinish;
    this.tvWxAccount = tvWxAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchmakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchmakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params and
    // attaching is done by hand below. A true flag with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_matchmaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchmakerBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout, so a tree with any other root type throws
    // ClassCastException. Each child comes from a plain findViewById whose result goes into the
    // constructor with no null check.
    return new ActivityMatchmakerBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_code_matchmaker),
        rootView.findViewById(R.id.rl_finish),
        rootView.findViewById(R.id.tv_wx_account));
  }
}
