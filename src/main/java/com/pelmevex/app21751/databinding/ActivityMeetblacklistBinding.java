/*
 * Binds the activity_meetblacklist layout: a TextView, a RecyclerView and a SwipeRefreshLayout
 * found under a LinearLayout root. Both inflate overloads funnel into bind, so a binding gets the
 * same three fields either way, each set once in the private constructor.
 */
package com.pelmevex.app21751.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app21751.R;

public final class ActivityMeetblacklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityMeetblacklistBinding(@NonNull LinearLayout rootView, @NonNull TextView back, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller has to attach getRoot itself.
   */
  @NonNull
  public static ActivityMeetblacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetblacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one path for both flags. It also
    // makes the returned view the layout's own root rather than the parent, and that root is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_meetblacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetblacklistBinding bind(@NonNull View rootView) {
    // Three independent lookups run in field order. An ID absent from the tree yields null from
    // findViewById, and that null is passed on unchecked.
    return new ActivityMeetblacklistBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.back),
        rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.swipe_refresh_layout));
  }
}
