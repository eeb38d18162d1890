/*
 * Gives typed access to the views of the fragment_coupon layout: the LinearLayout root, two
 * RecyclerViews, a SwipeRefreshLayout, and the edit, cancel, delete, history and select-all
 * controls. inflate creates the view tree and passes its root to bind. bind looks up every child
 * by id, refuses to build a binding if any is absent, and hands them all to the private
 * constructor. Only the three-argument inflate exists, so callers must state a parent (possibly
 * null) and whether to attach.
 */
package com.pelmevex.app21751.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app21751.R;

/**
 * The views of the coupon list layout (fragment_coupon).
 */
public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteButton;

  /**
   * Typed as a TextView, not a Button, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView selectAllIcon;

  @NonNull
  public final LinearLayout selectAllLayout;

  private FragmentCouponBinding(@NonNull LinearLayout rootView, @NonNull Button deleteButton,
      @NonNull TextView cancelButton, @NonNull RecyclerView couponRecyclerView, @NonNull TextView editButton,
      @NonNull LinearLayout editLayout, @NonNull TextView historyButton, @NonNull RecyclerView menuRecyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView selectAllIcon,
      @NonNull LinearLayout selectAllLayout) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.cancelButton = cancelButton;
    this.couponRecyclerView = couponRecyclerView;
    this.editButton = editButton;
    this.editLayout = editLayout;
    this.historyButton = historyButton;
    this.menuRecyclerView = menuRecyclerView;
    this.refreshLayout = refreshLayout;
    this.selectAllIcon = selectAllIcon;
    this.selectAllLayout = selectAllLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is forced to false here so the parent only lends its layout params; attaching
    // is done by addView below, and passing true with a null parent ends in a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    // findChildViewById searches the children of rootView, so each id must sit inside the layout
    // rather than on the root itself.
    Button deleteButton = ViewBindings.findChildViewById(rootView, R.id.delete_button);
    TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
    RecyclerView couponRecyclerView = ViewBindings.findChildViewById(rootView, R.id.coupon_recycler_view);
    TextView editButton = ViewBindings.findChildViewById(rootView, R.id.edit_button);
    LinearLayout editLayout = ViewBindings.findChildViewById(rootView, R.id.edit_layout);
    TextView historyButton = ViewBindings.findChildViewById(rootView, R.id.history_button);
    RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, R.id.menu_recycler_view);
    SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
    ImageView selectAllIcon = ViewBindings.findChildViewById(rootView, R.id.select_all_icon);
    LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, R.id.select_all_layout);
    // Any absent view makes the whole bind fail with this exception naming fragment_coupon, so a
    // binding is never constructed with a missing view.
    if (deleteButton == null || cancelButton == null || couponRecyclerView == null || editButton == null
        || editLayout == null || historyButton == null || menuRecyclerView == null || refreshLayout == null
        || selectAllIcon == null || selectAllLayout == null) {
      throw new NullPointerException("Missing a required view in fragment_coupon");
    }
    // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
    // here.
    return new FragmentCouponBinding((LinearLayout) rootView, deleteButton, cancelButton, couponRecyclerView,
        editButton, editLayout, historyButton, menuRecyclerView, refreshLayout, selectAllIcon, selectAllLayout);
  }
}
