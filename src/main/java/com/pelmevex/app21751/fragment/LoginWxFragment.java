/*
 * Shows a WeChat-first login screen that falls back to account-and-password login when WeChat is
 * not installed. init checks for the WeChat package and sets the login button's label and the
 * visibility of the "more" link to match. onClick later uses that label to choose between opening
 * the account login fragment and starting a WeChat authorization through a helper, which is kept
 * so onDestroy can release it. The view fields are filled by the matching binding class before
 * init runs.
 */
package com.pelmevex.app21751.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.wedgit.Button.VariableStateButton;

import lib.app.base.util.AgreementUtil;
import lib.base.core.util.CommonUtils;
import lib.app.base.util.GifBackgroundUtil;
import lib.app.core.util.ThirdLoginHelper;

import pl.droidsonroids.gif.GifImageView;

public class LoginWxFragment extends BaseFragment implements View.OnClickListener {
    public VariableStateButton btnLogin;
    public TextView tvLoginMore;
    public TextView tvService;
    public TextView tvPrivacy;
    public GifImageView givBg;

    /**
     * Null until the login button starts a WeChat login, so onDestroy checks it before releasing.
     */
    public ThirdLoginHelper weChatLogin; //授权登录微信

    public static LoginWxFragment newInstance(Bundle args) {
        LoginWxFragment fragment = new LoginWxFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void init() {
        // The package name comes from a string resource. When it is not found, the button offers
        // account login and the "more" link is hidden, since it would lead to the same screen.
        boolean installWx = CommonUtils.isAppInstalled(mContext, getString(R.string.wechat_package_name));
        if (installWx) {
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
        } else {
            btnLogin.setText(getString(R.string.login_account_password));
            tvLoginMore.setVisibility(View.GONE);
        }
        GifBackgroundUtil.setBackground(givBg);
        // The binding class already sets listeners on tv_privacy and rl_finish; the remaining
        // views get this fragment here.
        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_wx;
    }


    public final void goToLogin() {
        // Forwards this fragment's own arguments, so the account login screen gets the same
        // Bundle.
        startFragment(LoginFragment.newInstance(getArguments()));
    }

    @Override
    public void onDestroy() {
        if (weChatLogin != null) {
            weChatLogin.release();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // The label that init assigned decides the action: the account-password label
                // means WeChat was not found, so the account login screen opens instead.
                if (btnLogin.getText().equals(getString(R.string.login_account_password))) {
                    goToLogin();
                } else {
                    // Boolean.valueOf yields true only for "true" in any letter case, so the flag
                    // passed on is true unless the resource reads "true".
                    boolean isSupportSsoWx = !Boolean.valueOf(getString(R.string.support_sso_weixin));
                    weChatLogin = new ThirdLoginHelper(Wechat.NAME, this.mContext, isSupportSsoWx, this.getActivity());
                    weChatLogin.login();
                }
                break;
            case R.id.tv_login_more:
                goToLogin();
                break;
            case R.id.tv_service:
                AgreementUtil.openService(mContext);
                break;
            case R.id.tv_privacy:
                AgreementUtil.openPrivacy(mContext);
                break;
            case R.id.rl_finish:
                // getActivity is null once the fragment is detached, so the back press is skipped
                // then.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            default:
                break;
        }
    }
}
