package com.pelmevex.app21751.activity.Setting;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * Sets or finds the pay password.
 */
public class SetPayPasswordActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.set_pay_password_title);
    }
}
