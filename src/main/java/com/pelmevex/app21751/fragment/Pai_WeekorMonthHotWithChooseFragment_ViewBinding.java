/*
 * Wires the views of a Pai_WeekorMonthHotWithChooseFragment to its fields and clears them again.
 * The constructor looks up the swipe-refresh layout, recycler view and tab bar in the given root
 * view and stores them on the fragment. unbind then nulls the same three fields and drops its own
 * target, so it can succeed only once per binding.
 */
package com.pelmevex.app21751.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.MainTabBar.MainTabBar;

public class Pai_WeekorMonthHotWithChooseFragment_ViewBinding implements Unbinder {
    public Pai_WeekorMonthHotWithChooseFragment target;

    @UiThread
    public Pai_WeekorMonthHotWithChooseFragment_ViewBinding(Pai_WeekorMonthHotWithChooseFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, and
        // the error names the field.
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Pai_WeekorMonthHotWithChooseFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swiperefreshlayout = null;
        target.recyclerView = null;
        target.mainTabBar = null;
    }
}
