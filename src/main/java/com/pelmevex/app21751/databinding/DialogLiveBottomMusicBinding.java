/*
 * Holds the two SeekBars of the dialog_live_bottom_music layout together with its LinearLayout
 * root. Either inflate overload creates the views and hands the root to bind. bind looks the bars
 * up by id and passes them to the private constructor. Code that already has the inflated view can
 * call bind directly.
 */
package com.pelmevex.app21751.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app21751.R;

public final class DialogLiveBottomMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBarMDialogLiveBottomMusic;

  @NonNull
  public final SeekBar seekBarPDialogLiveBottomMusic;

  private DialogLiveBottomMusicBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBarMDialogLiveBottomMusic, @NonNull SeekBar seekBarPDialogLiveBottomMusic) {
    this.rootView = rootView;
    this.seekBarMDialogLiveBottomMusic = seekBarMDialogLiveBottomMusic;
    this.seekBarPDialogLiveBottomMusic = seekBarPDialogLiveBottomMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBottomMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBottomMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params; the root is
    // added by hand below, and a true flag with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_live_bottom_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBottomMusicBinding bind(@NonNull View rootView) {
    return new DialogLiveBottomMusicBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.seekBarM_dialog_live_bottom_music),
        rootView.findViewById(R.id.seekBarP_dialog_live_bottom_music));
  }
}
