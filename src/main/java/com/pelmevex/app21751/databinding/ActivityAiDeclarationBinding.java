/*
 * Holds typed references to the back icon, confirm text and type list of the
 * activity_ai_declaration layout, whose root is a LinearLayout. Both inflate forms end in bind,
 * which looks each child up by id with findViewById and does not check for a missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app21751.R;

public final class ActivityAiDeclarationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView atdBackIv;

  @NonNull
  public final TextView atdConfirmTv;

  @NonNull
  public final RecyclerView atdTypeRv;

  /**
   * Private, so instances come only from bind once the views have been looked up.
   */
  private ActivityAiDeclarationBinding(@NonNull LinearLayout rootView, @NonNull ImageView atdBackIv,
      @NonNull TextView atdConfirmTv, @NonNull RecyclerView atdTypeRv) {
    this.rootView = rootView;
    this.atdBackIv = atdBackIv;
    this.atdConfirmTv = atdConfirmTv;
    this.atdTypeRv = atdTypeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only supplies layout parameters;
    // attaching happens in the next step when asked.
    View root = inflater.inflate(R.layout.activity_ai_declaration, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiDeclarationBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityAiDeclarationBinding((LinearLayout) rootView, rootView.findViewById(R.id.atd_back_iv),
        rootView.findViewById(R.id.atd_confirm_tv), rootView.findViewById(R.id.atd_type_rv));
  }
}
