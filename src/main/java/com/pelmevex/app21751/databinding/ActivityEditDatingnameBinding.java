/*
 * Holds typed references to the name input, finish area, name list, copy text and save text of the
 * activity_edit_datingname layout, whose root is a LinearLayout. Both inflate forms end in bind,
 * which finds every child with findViewById and does not check for a missing view.
 */
package com.pelmevex.app21751.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app21751.R;

public final class ActivityEditDatingnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RecyclerView rvName;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvSave;

  /**
   * Private; bind supplies the views in this exact parameter order.
   */
  private ActivityEditDatingnameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull RelativeLayout rlFinish, @NonNull RecyclerView rvName, @NonNull TextView tvCopy, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etName = etName;
    this.rlFinish = rlFinish;
    this.rvName = rvName;
    this.tvCopy = tvCopy;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_edit_datingname, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDatingnameBinding bind(@NonNull View rootView) {
    // The lookups follow the constructor's parameter order. tv_copy and tv_save are both
    // TextViews, so swapping them here would still compile. The cast throws ClassCastException if
    // the root is not a LinearLayout.
    return new ActivityEditDatingnameBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.et_name),
        rootView.findViewById(R.id.rl_finish),
        rootView.findViewById(R.id.rv_name),
        rootView.findViewById(R.id.tv_copy),
        rootView.findViewById(R.id.tv_save));
  }
}
