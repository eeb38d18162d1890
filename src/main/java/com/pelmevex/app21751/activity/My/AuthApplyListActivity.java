/*
 * Shows the shared plain-screen layout with the verification-centre title; it reads no extras and
 * sets up nothing else.
 */
package com.pelmevex.app21751.activity.My;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * The verification centre: personal, or company with TYPE 3.
 */
public class AuthApplyListActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.auth_center_title);
    }
}
