/*
 * Binds the activity_reset_young_password layout's ImageView, PasswordInputView and Toolbar, found
 * under a LinearLayout root. inflate creates the tree and hands it to bind. bind validates the
 * three views in order and either returns a fully populated binding or throws naming the missing
 * ID.
 */
package com.pelmevex.app21751.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.PasswordInputView;

public final class ActivityResetYoungPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PasswordInputView inputView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only caller and its null checks always run before a binding exists.
   */
  private ActivityResetYoungPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull PasswordInputView inputView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.inputView = inputView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetYoungPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetYoungPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root rather than parent; bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.activity_reset_young_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetYoungPasswordBinding bind(@NonNull View rootView) {
    // Checks run in the order iv_back, input_view, toolbar. The first null breaks out of the
    // labelled block with id left on that ID, skipping the remaining lookups.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.input_view;
      PasswordInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityResetYoungPasswordBinding((LinearLayout) rootView, ivBack, inputView, toolbar);
    }
    // The resolved name is appended to a fixed prefix, so the message reads the prefix followed by
    // something like package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
