package com.pelmevex.app21751.activity;

import android.os.Bundle;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.fragment.LoginWxFragment;

/**
 * The sign-in screen: WeChat or account sign-in (LoginWxFragment), then account and password
 * (LoginFragment). The intent's extras go on to the fragments.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_login, LoginWxFragment.newInstance(getIntent().getExtras()));
        }
    }
}
