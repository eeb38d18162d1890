/*
 * Maps the activity_pairsuccess layout onto six public views, four TextViews and two ImageViews,
 * beneath a LinearLayout root. Construction runs inflate, then bind, then the private constructor.
 * bind resolves each ID once, so code using the fields reaches the tree only through these stored
 * references.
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

import com.pelmevex.app21751.R;

public final class ActivityPairsuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView chat;

  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView ivMyPairsuccess;

  @NonNull
  public final ImageView ivOtherPairsuccess;

  @NonNull
  public final TextView tvContent;

  /**
   * Arguments are positional and several share a type. Swapping two TextView or two ImageView
   * parameters here or in bind still compiles but binds the wrong view.
   */
  private ActivityPairsuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView back, @NonNull TextView chat, @NonNull TextView close, @NonNull ImageView ivMyPairsuccess, @NonNull ImageView ivOtherPairsuccess, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.back = back;
    this.chat = chat;
    this.close = close;
    this.ivMyPairsuccess = ivMyPairsuccess;
    this.ivOtherPairsuccess = ivOtherPairsuccess;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root itself; with true it would return
    // parent, which bind could not treat as this layout's root.
    View root = inflater.inflate(R.layout.activity_pairsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairsuccessBinding bind(@NonNull View rootView) {
    // The cast is the first argument evaluated, so a non-LinearLayout root fails with
    // ClassCastException before any lookup runs. The lookups then follow the constructor's
    // parameter order.
    return new ActivityPairsuccessBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.back),
        rootView.findViewById(R.id.chat),
        rootView.findViewById(R.id.close),
        rootView.findViewById(R.id.iv_my_pairsuccess),
        rootView.findViewById(R.id.iv_other_pairsuccess),
        rootView.findViewById(R.id.tv_content));
  }
}
