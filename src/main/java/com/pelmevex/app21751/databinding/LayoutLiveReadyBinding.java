/*
 * Binds the layout_live_ready layout, a LinearLayout root with cancel and start text views. The
 * one-argument inflate delegates to the three-argument one, which inflates detached, optionally
 * adds the root to the parent, and passes it to bind. bind finds both views by id for the private
 * constructor.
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

public final class LayoutLiveReadyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView startButton;

  private LayoutLiveReadyBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView startButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens below only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.layout_live_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveReadyBinding bind(@NonNull View rootView) {
    // Casting the root requires layout_live_ready to have a LinearLayout at its top.
    return new LayoutLiveReadyBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.cancel_button),
        rootView.findViewById(R.id.start_button));
  }
}
