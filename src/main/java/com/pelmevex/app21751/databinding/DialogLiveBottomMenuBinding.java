/*
 * Binds the dialog_live_bottom_menu layout, twenty-one views under a LinearLayout root: five
 * ImageViews, eight LinearLayouts and eight TextViews. Both inflate overloads end in bind. bind
 * resolves all twenty-one IDs with unchecked findViewById calls and passes them by position to the
 * private constructor, which stores each in a public final field.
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

public final class DialogLiveBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five ImageView fields belong to the filter, mirror, screen-live, splash and voice entries;
   * the fengmian, screen and switch entries have no ImageView field.
   */
  @NonNull
  public final ImageView ivFilterCameraBottomMenu;

  @NonNull
  public final ImageView ivMirrorLiveCameraBottomMenu;

  @NonNull
  public final ImageView ivScreenLiveCameraBottomMenu;

  @NonNull
  public final ImageView ivSplashBottomMenu;

  @NonNull
  public final ImageView ivVoiceCameraBottomMenu;

  /**
   * One LinearLayout field per entry name, eight in all, and each has a TextView field with the
   * same entry name further down.
   */
  @NonNull
  public final LinearLayout llFengmianBottomMenu;

  @NonNull
  public final LinearLayout llFilterCameraBottomMenu;

  @NonNull
  public final LinearLayout llMirrorLiveCameraBottomMenu;

  @NonNull
  public final LinearLayout llScreenBottomMenu;

  @NonNull
  public final LinearLayout llScreenLiveCameraBottomMenu;

  @NonNull
  public final LinearLayout llSplashBottomMenu;

  @NonNull
  public final LinearLayout llSwitchCameraBottomMenu;

  @NonNull
  public final LinearLayout llVoiceCameraBottomMenu;

  @NonNull
  public final TextView tvFengmianBottomMenu;

  @NonNull
  public final TextView tvFilterCameraBottomMenu;

  @NonNull
  public final TextView tvMirrorLiveCameraBottomMenu;

  @NonNull
  public final TextView tvScreenBottomMenu;

  @NonNull
  public final TextView tvScreenLiveCameraBottomMenu;

  @NonNull
  public final TextView tvSplashBottomMenu;

  @NonNull
  public final TextView tvSwitchCameraBottomMenu;

  @NonNull
  public final TextView tvVoiceCameraBottomMenu;

  /**
   * Twenty-one of the twenty-two parameters are views in three runs of one type. Because arguments
   * bind by position, moving two same-typed arguments in bind still compiles and silently swaps
   * the views, so this list, the field list and the bind call must keep the same order.
   */
  private DialogLiveBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilterCameraBottomMenu, @NonNull ImageView ivMirrorLiveCameraBottomMenu, @NonNull ImageView ivScreenLiveCameraBottomMenu, @NonNull ImageView ivSplashBottomMenu, @NonNull ImageView ivVoiceCameraBottomMenu, @NonNull LinearLayout llFengmianBottomMenu, @NonNull LinearLayout llFilterCameraBottomMenu, @NonNull LinearLayout llMirrorLiveCameraBottomMenu, @NonNull LinearLayout llScreenBottomMenu, @NonNull LinearLayout llScreenLiveCameraBottomMenu, @NonNull LinearLayout llSplashBottomMenu, @NonNull LinearLayout llSwitchCameraBottomMenu, @NonNull LinearLayout llVoiceCameraBottomMenu, @NonNull TextView tvFengmianBottomMenu, @NonNull TextView tvFilterCameraBottomMenu, @NonNull TextView tvMirrorLiveCameraBottomMenu, @NonNull TextView tvScreenBottomMenu, @NonNull TextView tvScreenLiveCameraBottomMenu, @NonNull TextView tvSplashBottomMenu, @NonNull TextView tvSwitchCameraBottomMenu, @NonNull TextView tvVoiceCameraBottomMenu) {
    // Every field is final and assigned once here, so the references cannot change after bind
    // returns.
    this.rootView = rootView;
    this.ivFilterCameraBottomMenu = ivFilterCameraBottomMenu;
    this.ivMirrorLiveCameraBottomMenu = ivMirrorLiveCameraBottomMenu;
    this.ivScreenLiveCameraBottomMenu = ivScreenLiveCameraBottomMenu;
    this.ivSplashBottomMenu = ivSplashBottomMenu;
    this.ivVoiceCameraBottomMenu = ivVoiceCameraBottomMenu;
    this.llFengmianBottomMenu = llFengmianBottomMenu;
    this.llFilterCameraBottomMenu = llFilterCameraBottomMenu;
    this.llMirrorLiveCameraBottomMenu = llMirrorLiveCameraBottomMenu;
    this.llScreenBottomMenu = llScreenBottomMenu;
    this.llScreenLiveCameraBottomMenu = llScreenLiveCameraBottomMenu;
    this.llSplashBottomMenu = llSplashBottomMenu;
    this.llSwitchCameraBottomMenu = llSwitchCameraBottomMenu;
    this.llVoiceCameraBottomMenu = llVoiceCameraBottomMenu;
    this.tvFengmianBottomMenu = tvFengmianBottomMenu;
    this.tvFilterCameraBottomMenu = tvFilterCameraBottomMenu;
    this.tvMirrorLiveCameraBottomMenu = tvMirrorLiveCameraBottomMenu;
    this.tvScreenBottomMenu = tvScreenBottomMenu;
    this.tvScreenLiveCameraBottomMenu = tvScreenLiveCameraBottomMenu;
    this.tvSplashBottomMenu = tvSplashBottomMenu;
    this.tvSwitchCameraBottomMenu = tvSwitchCameraBottomMenu;
    this.tvVoiceCameraBottomMenu = tvVoiceCameraBottomMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and is not attached;
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root; with true it would return parent, which
    // is not the view bind has to cast and search.
    View root = inflater.inflate(R.layout.dialog_live_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBottomMenuBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root that is not a LinearLayout throws ClassCastException before
    // any lookup. The twenty-one lookups follow in constructor order, and any ID missing from the
    // tree yields null, which is passed on unchecked.
    return new DialogLiveBottomMenuBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_filter_camera_bottom_menu),
        rootView.findViewById(R.id.iv_mirror_live_camera_bottom_menu),
        rootView.findViewById(R.id.iv_screen_live_camera_bottom_menu),
        rootView.findViewById(R.id.iv_splash_bottom_menu),
        rootView.findViewById(R.id.iv_voice_camera_bottom_menu),
        rootView.findViewById(R.id.ll_fengmian_bottom_menu),
        rootView.findViewById(R.id.ll_filter_camera_bottom_menu),
        rootView.findViewById(R.id.ll_mirror_live_camera_bottom_menu),
        rootView.findViewById(R.id.ll_screen_bottom_menu),
        rootView.findViewById(R.id.ll_screen_live_camera_bottom_menu),
        rootView.findViewById(R.id.ll_splash_bottom_menu),
        rootView.findViewById(R.id.ll_switch_camera_bottom_menu),
        rootView.findViewById(R.id.ll_voice_camera_bottom_menu),
        rootView.findViewById(R.id.tv_fengmian_bottom_menu),
        rootView.findViewById(R.id.tv_filter_camera_bottom_menu),
        rootView.findViewById(R.id.tv_mirror_live_camera_bottom_menu),
        rootView.findViewById(R.id.tv_screen_bottom_menu),
        rootView.findViewById(R.id.tv_screen_live_camera_bottom_menu),
        rootView.findViewById(R.id.tv_splash_bottom_menu),
        rootView.findViewById(R.id.tv_switch_camera_bottom_menu),
        rootView.findViewById(R.id.tv_voice_camera_bottom_menu));
  }
}
