/*
 * Binds the views of the WeChat login layout into a WeChat login fragment's fields for Butter
 * Knife. Each view is looked up by id and cast to the field's type. The privacy text and the
 * finish area also get debounced click listeners that forward to the fragment's onClick. The login
 * button, "more" link and service text get no listener here; the fragment sets those itself in
 * init. unbind clears the fields and listeners once and refuses a second call.
 */
package com.pelmevex.app21751.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.Button.VariableStateButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

public class LoginWxFragment_ViewBinding implements Unbinder {
    public LoginWxFragment target;
    public View privacyView;
    /**
     * Held only so unbind can remove its click listener; rl_finish has no fragment field.
     */
    public View finishView;

    @UiThread
    public LoginWxFragment_ViewBinding(final LoginWxFragment target, View source) {
        this.target = target;
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
        target.tvLoginMore = Utils.findRequiredViewAsType(source, R.id.tv_login_more, "field 'tvLoginMore'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        // Looked up as a raw View so it can be cast for the field and still used to attach the
        // listener.
        privacyView = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        target.tvPrivacy = Utils.castView(privacyView, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", GifImageView.class);

        finishView = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginWxFragment target = this.target;
        // Clearing target first makes this check catch a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLogin = null;
        target.tvLoginMore = null;
        target.tvService = null;
        target.tvPrivacy = null;
        target.givBg = null;

        // The listeners capture the fragment, so detaching them keeps the views from holding it
        // after unbind.
        privacyView.setOnClickListener(null);
        privacyView = null;

        finishView.setOnClickListener(null);
        finishView = null;
    }
}
