package com.pelmevex.app21751.activity.My;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * The user's profile details screen.
 */
public class PersonDetailActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_screen);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.person_detail_title);
    }
}
