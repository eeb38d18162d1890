/*
 * Binds the activity_person_info_guide layout, a RelativeLayout and a TextView under a
 * LinearLayout root, and refuses to build a binding when either is missing. inflate delegates to
 * bind, which checks each required view and throws before the constructor runs, so a returned
 * binding has both fields non-null.
 */
package com.pelmevex.app21751.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app21751.R;

public final class ActivityPersonInfoGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView tvContent;

  private ActivityPersonInfoGuideBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlFinish,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.rlFinish = rlFinish;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_info_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the labelled block, it still
    // holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.rl_finish;
      // Lookups go in field order, rl_finish then tv_content, and the first miss stops the search.
      // If both are absent, only rl_finish is reported.
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityPersonInfoGuideBinding((LinearLayout) rootView, rlFinish, tvContent);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // message carries a readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
