/*
 * Binds the activity_verify_guardian_info layout: a Button, two EditTexts, an ImageView, a Toolbar
 * and a TextView under a LinearLayout root. inflate produces the tree, and bind checks all six
 * views before the private constructor stores them. A binding therefore never exists with a field
 * left null, and a missing view ends in a NullPointerException naming it.
 */
package com.pelmevex.app21751.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app21751.R;

public final class ActivityVerifyGuardianInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * etIdCard and etName share a type, so their positions in the constructor and in bind must stay
   * aligned or the two fields swap.
   */
  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIdCardHint;

  private ActivityVerifyGuardianInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm, @NonNull EditText etIdCard, @NonNull EditText etName, @NonNull ImageView ivBack, @NonNull Toolbar toolbar, @NonNull TextView tvIdCardHint) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvIdCardHint = tvIdCardHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyGuardianInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyGuardianInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_verify_guardian_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyGuardianInfoBinding bind(@NonNull View rootView) {
    // Six checks in order: btn_confirm, et_id_card, et_name, iv_back, toolbar, tv_id_card_hint.
    // For example, if the first two are found but et_name is not, the break leaves id on
    // R.id.et_name and the last three are never searched.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_id_card_hint;
      TextView tvIdCardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardHint == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new ActivityVerifyGuardianInfoBinding((LinearLayout) rootView, btnConfirm, etIdCard, etName, ivBack, toolbar, tvIdCardHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the full resource name of the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
