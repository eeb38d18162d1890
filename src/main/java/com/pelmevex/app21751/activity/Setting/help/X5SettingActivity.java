/*
 * init sets only the plain screen layout and its title text; the activity keeps no fields of its
 * own.
 */
package com.pelmevex.app21751.activity.Setting.help;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * Settings of the web page kernel.
 */
public class X5SettingActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.x5_setting_title);
    }
}
