/*
 * Binds the layout_live_info layout: its LinearLayout root, the close-button and viewer-count
 * texts, and the anchor block as a nested LayoutLiveAnchorBinding. bind finds each view by id. For
 * the anchor block it hands the view found under anchor_info to LayoutLiveAnchorBinding.bind, so
 * one lookup yields the inner binding.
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

import com.pelmevex.app21751.R;

public final class LayoutLiveInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding, not a view: the anchor block's own root is reached through anchorInfo.getRoot().
   */
  @NonNull
  public final LayoutLiveAnchorBinding anchorInfo;

  @NonNull
  public final TextView closeLiveButton;

  @NonNull
  public final TextView viewerCountText;

  private LayoutLiveInfoBinding(@NonNull LinearLayout rootView, @NonNull LayoutLiveAnchorBinding anchorInfo, @NonNull TextView closeLiveButton, @NonNull TextView viewerCountText) {
    this.rootView = rootView;
    this.anchorInfo = anchorInfo;
    this.closeLiveButton = closeLiveButton;
    this.viewerCountText = viewerCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveInfoBinding bind(@NonNull View rootView) {
    // The anchor_info view is cast to LinearLayout inside LayoutLiveAnchorBinding.bind, so that id
    // must name the included anchor layout's root.
    return new LayoutLiveInfoBinding((LinearLayout) rootView,
        LayoutLiveAnchorBinding.bind(rootView.findViewById(R.id.anchor_info)),
        rootView.findViewById(R.id.close_live_button),
        rootView.findViewById(R.id.viewer_count_text));
  }
}
