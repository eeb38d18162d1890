package com.pelmevex.app21751.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.Button.VariableStateButton;

import binding.internal.OnViewClickListener;
import binding.internal.ViewFinder;

import pl.droidsonroids.gif.GifImageView;

/**
 * Only tv_privacy and rl_finish get listeners here. btnLogin, tvLoginMore and tvService are wired
 * in LoginWxFragment.initData, so unbind() clears just these two.
 */
public class LoginWxFragment_ViewBinding implements Unbinder {
    public LoginWxFragment target;
    public View privacyView;
    public View finishView;

    @UiThread
    public LoginWxFragment_ViewBinding(final LoginWxFragment target, View source) {
        this.target = target;
        target.btnLogin = ViewFinder.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
        target.tvLoginMore = ViewFinder.findRequiredViewAsType(source, R.id.tv_login_more, "field 'tvLoginMore'", TextView.class);
        target.tvService = ViewFinder.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        // One lookup serves both the tvPrivacy field and the click listener.
        privacyView = ViewFinder.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        target.tvPrivacy = ViewFinder.castView(privacyView, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        privacyView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.givBg = ViewFinder.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", GifImageView.class);

        // rl_finish has no field, and finishView is kept only so its listener can be removed.
        finishView = ViewFinder.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        finishView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target first makes a repeated unbind() throw.
        LoginWxFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLogin = null;
        target.tvLoginMore = null;
        target.tvService = null;
        target.tvPrivacy = null;
        target.givBg = null;

        // The listeners capture the fragment, so removing them stops the views from holding it.
        privacyView.setOnClickListener(null);
        privacyView = null;

        finishView.setOnClickListener(null);
        finishView = null;
    }
}
