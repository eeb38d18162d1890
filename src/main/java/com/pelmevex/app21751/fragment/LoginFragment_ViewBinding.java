/*
 * Wires the login screen's views into a login fragment's fields and click handling. The
 * constructor looks up each required view in the inflated layout, casts it to the field's type and
 * stores it on the fragment. Three views (service, privacy and the finish area) also get click
 * listeners that forward to the fragment's onClick, so that method must tell them apart by view
 * id. The constructor must run before the fragment uses these fields. unbind reverses the wiring
 * once, after which the fields are null.
 */
package com.pelmevex.app21751.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.Button.VariableStateButton;
import com.pelmevex.app21751.wedgit.ClearableEditText;
import com.pelmevex.app21751.wedgit.WarningView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

public class LoginFragment_ViewBinding implements Unbinder {
    public LoginFragment target;
    /**
     * Kept as plain Views, not only as fragment fields, so unbind can detach their listeners after
     * the fragment's fields are cleared.
     */
    public View serviceView;
    public View privacyView;
    public View finishView;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        // Each required lookup fails with an exception quoting the given description if the id is
        // missing from the layout or has another view type, so a layout change shows up at bind
        // time rather than as a null later.
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
        target.btnQq = Utils.findRequiredViewAsType(source, R.id.btn_qq, "field 'btnQq'", ImageView.class);
        target.btnWeibo = Utils.findRequiredViewAsType(source, R.id.btn_weibo, "field 'btnWeibo'", ImageView.class);
        target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'etUserName'", ClearableEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", ClearableEditText.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.regist, "field 'tvRegister'", TextView.class);
        target.tvForget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'tvForget'", TextView.class);
        target.rlThirdloginTip = Utils.findRequiredViewAsType(source, R.id.con, "field 'rlThirdloginTip'", RelativeLayout.class);
        target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
        target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
        target.imageDropdown = Utils.findRequiredViewAsType(source, R.id.image_dropdown, "field 'imageDropdown'", ImageView.class);
        target.rlDrop = Utils.findRequiredViewAsType(source, R.id.rl_drop, "field 'rlDrop'", RelativeLayout.class);
        target.tvSmsLogin = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        target.llInputPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_password, "field 'llInputPassword'", LinearLayout.class);
        // Fetched as a raw View first because it serves both as a field and as a click source;
        // castView then gives the typed field while serviceView keeps the View for the listener.
        serviceView = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
        target.tvService = Utils.castView(serviceView, R.id.tv_service, "field 'tvService'", VariableStateButton.class);
        // Butter Knife's debouncing listener drops rapid repeat taps, so a double tap reaches
        // onClick only once.
        serviceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        privacyView = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        target.tvPrivacy = Utils.castView(privacyView, R.id.tv_privacy, "field 'tvPrivacy'", VariableStateButton.class);
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", GifImageView.class);

        // rl_finish is bound only for clicks and has no fragment field, so finishView is the only
        // reference to it.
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
        LoginFragment target = this.target;
        // A second unbind call fails fast here instead of silently clearing an already cleared
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLogin = null;
        target.btnQq = null;
        target.btnWeibo = null;
        target.btnWeixin = null;
        target.etUserName = null;
        target.etPassword = null;
        target.tvRegister = null;
        target.tvForget = null;
        target.rlThirdloginTip = null;
        target.llThird = null;
        target.linearName = null;
        target.imageDropdown = null;
        target.rlDrop = null;
        target.tvSmsLogin = null;
        target.warningView = null;
        target.llInputPassword = null;
        target.tvService = null;
        target.tvPrivacy = null;
        target.givBg = null;

        // The anonymous listeners capture the fragment, so removing them stops the views from
        // keeping it alive after unbind.
        serviceView.setOnClickListener(null);
        serviceView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
