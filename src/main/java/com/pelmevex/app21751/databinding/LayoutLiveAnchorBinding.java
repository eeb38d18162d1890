/*
 * Binds the layout_live_anchor layout: a LinearLayout root holding the anchorName and hotText text
 * views. inflate builds the view tree and forwards its root to bind, which finds both views by id
 * and passes them to the private constructor. LayoutLiveInfoBinding also calls bind on a view
 * nested in its own layout.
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

public final class LayoutLiveAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anchorName;

  @NonNull
  public final TextView hotText;

  private LayoutLiveAnchorBinding(@NonNull LinearLayout rootView, @NonNull TextView anchorName, @NonNull TextView hotText) {
    this.rootView = rootView;
    this.anchorName = anchorName;
    this.hotText = hotText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent gives only layout params; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_live_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveAnchorBinding bind(@NonNull View rootView) {
    return new LayoutLiveAnchorBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.anchor_name),
        rootView.findViewById(R.id.hot_text));
  }
}
