/*
 * Opens a plain screen under the crash-list title; init sets the layout and the title text and
 * nothing more.
 */
package com.pelmevex.app21751.util.crash;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * The app's crash logs.
 */
public class CrashListActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.crash_list_title);
    }
}
