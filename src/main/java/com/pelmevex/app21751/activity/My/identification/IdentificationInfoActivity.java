/*
 * Shows the shared plain-screen layout with the verification title set in its title view, and
 * binds nothing else.
 */
package com.pelmevex.app21751.activity.My.identification;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * The real-name verification screen.
 */
public class IdentificationInfoActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.identification_title);
    }
}
