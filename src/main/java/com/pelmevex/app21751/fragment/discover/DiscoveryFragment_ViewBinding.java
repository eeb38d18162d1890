/*
 * Connects the three view fields of DiscoveryFragment to views found by id in a source view, and
 * clears them again on unbind. The constructor fills the fields. unbind can succeed only once per
 * binding: a second call throws IllegalStateException because target is already null.
 */
package com.pelmevex.app21751.fragment.discover;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app21751.wedgit.QFSwipeRefreshLayout;

public class DiscoveryFragment_ViewBinding implements Unbinder {
    public DiscoveryFragment target;

    @UiThread
    public DiscoveryFragment_ViewBinding(DiscoveryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and it
        // names the field in the error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", QFSwipeRefreshLayout.class);
        target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.mainTabBar = null;
    }
}
