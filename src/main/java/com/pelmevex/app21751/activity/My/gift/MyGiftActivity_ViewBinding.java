/*
 * Binds MyGiftActivity's tab strip, pager and finish area from its layout and adds no click
 * listeners. unbind clears the three fields and throws if it is called a second time.
 */
package com.pelmevex.app21751.activity.My.gift;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.PagerSlidingTabStrip;

public class MyGiftActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks this binding as cleared.
     */
    public MyGiftActivity activity;

    @UiThread
    public MyGiftActivity_ViewBinding(MyGiftActivity target, View source) {
        this.activity = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGiftActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.tabLayout = null;
            target.vp_content = null;
            target.rl_finish = null;
        }
    }
}
