/*
 * Binds a ShortVideoFragment's view pager and tab bar from its root view and clears both on
 * unbind. Each id must exist in the layout with the matching type or construction throws. The
 * binding must happen before the fragment's init, because init sets the adapter on viewPager.
 */
package com.pelmevex.app21751.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.MainTabBar.MainTabBar;

public class ShortVideoFragment_ViewBinding implements Unbinder {
    public ShortVideoFragment target;

    @UiThread
    public ShortVideoFragment_ViewBinding(ShortVideoFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoFragment target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.mainTabBar = null;
    }
}
