/*
 * Holds typed references to the image editor view, colour picker, tool tabs and tool panels of the
 * activity_edit_pic layout, whose root is a RelativeLayout. Unlike the other bindings, the lookups
 * happen inside the constructor. bind only casts the root and hands it over, and no lookup is
 * checked for a missing view.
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
import com.pelmevex.app21751.activity.photo.editpic.wedgit.ColorPicker;
import com.pelmevex.app21751.activity.photo.editpic.wedgit.IMGView;

public final class ActivityEditPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMGView imgView;

  @NonNull
  public final ColorPicker colorPicker;

  @NonNull
  public final TextView tvDoodle;

  @NonNull
  public final TextView tvClip;

  @NonNull
  public final TextView tvMosaic;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final ImageView ivMskBack;

  @NonNull
  public final TextView tvMskStyleOne;

  @NonNull
  public final TextView tvMskStyleTwo;

  @NonNull
  public final LinearLayout layoutDoodle;

  @NonNull
  public final LinearLayout layoutMosaic;

  @NonNull
  public final LinearLayout layoutClip;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Does all thirteen findViewById lookups itself, so adding a view here needs only a new field
   * and one more line, with no change to bind.
   */
  private ActivityEditPicBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
    this.imgView = rootView.findViewById(R.id.img_view);
    this.colorPicker = rootView.findViewById(R.id.color_picker);
    this.tvDoodle = rootView.findViewById(R.id.tv_doodle);
    this.tvClip = rootView.findViewById(R.id.tv_clip);
    this.tvMosaic = rootView.findViewById(R.id.tv_mosaic);
    this.ivUndo = rootView.findViewById(R.id.iv_undo);
    this.ivMskBack = rootView.findViewById(R.id.iv_msk_back);
    this.tvMskStyleOne = rootView.findViewById(R.id.tv_msk_style_one);
    this.tvMskStyleTwo = rootView.findViewById(R.id.tv_msk_style_two);
    this.layoutDoodle = rootView.findViewById(R.id.layout_doodle);
    this.layoutMosaic = rootView.findViewById(R.id.layout_mosaic);
    this.layoutClip = rootView.findViewById(R.id.layout_clip);
    this.layoutBottom = rootView.findViewById(R.id.layout_bottom);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a RelativeLayout; every other lookup
    // happens in the constructor.
    return new ActivityEditPicBinding((RelativeLayout) rootView);
  }
}
