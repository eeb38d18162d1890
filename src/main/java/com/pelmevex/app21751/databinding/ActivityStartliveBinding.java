/*
 * Binds the activity_startlive layout under a FrameLayout root. Besides five TextViews and a
 * LinearLayout, it holds three nested bindings built from included sub-layouts: one
 * LayoutLiveInfoBinding and two LayoutLiveReadyBinding instances. bind finds each include's root
 * by ID and passes it to that nested class's bind, so the nested objects are filled during the
 * same call and refer into this same tree.
 */
package com.pelmevex.app21751.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app21751.R;

public final class ActivityStartliveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView closeMusic;

  /**
   * A binding object, not a view; its own fields reach the views inside the included layout.
   */
  @NonNull
  public final LayoutLiveInfoBinding liveInfoLayout;

  @NonNull
  public final TextView menuButton;

  @NonNull
  public final TextView musicButton;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final LinearLayout musicPanel;

  @NonNull
  public final TextView musicTip;

  /**
   * prepareLayout and readyLayout are separate instances of the same binding class, each bound to
   * a different subtree, so same-named fields inside them refer to different views.
   */
  @NonNull
  public final LayoutLiveReadyBinding prepareLayout;

  @NonNull
  public final LayoutLiveReadyBinding readyLayout;

  private ActivityStartliveBinding(@NonNull FrameLayout rootView, @NonNull TextView closeMusic, @NonNull LayoutLiveInfoBinding liveInfoLayout, @NonNull TextView menuButton, @NonNull TextView musicButton, @NonNull TextView musicName, @NonNull LinearLayout musicPanel, @NonNull TextView musicTip, @NonNull LayoutLiveReadyBinding prepareLayout, @NonNull LayoutLiveReadyBinding readyLayout) {
    this.rootView = rootView;
    this.closeMusic = closeMusic;
    this.liveInfoLayout = liveInfoLayout;
    this.menuButton = menuButton;
    this.musicButton = musicButton;
    this.musicName = musicName;
    this.musicPanel = musicPanel;
    this.musicTip = musicTip;
    this.prepareLayout = prepareLayout;
    this.readyLayout = readyLayout;
  }

  /**
   * Returns the FrameLayout, narrowing the return type declared by ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_startlive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartliveBinding bind(@NonNull View rootView) {
    // For the three includes, the view found by ID is the included layout's root and goes to the
    // nested bind instead of being stored directly. Arguments evaluate left to right, so lookups
    // and nested binds happen in constructor order.
    return new ActivityStartliveBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.close_music),
        LayoutLiveInfoBinding.bind(rootView.findViewById(R.id.live_info_layout)),
        rootView.findViewById(R.id.menu_button),
        rootView.findViewById(R.id.music_button),
        rootView.findViewById(R.id.music_name),
        rootView.findViewById(R.id.music_panel),
        rootView.findViewById(R.id.music_tip),
        LayoutLiveReadyBinding.bind(rootView.findViewById(R.id.prepare_layout)),
        LayoutLiveReadyBinding.bind(rootView.findViewById(R.id.ready_layout)));
  }
}
