/*
 * Shows a titled page for a moment: the "id" extra is formatted into the pai_detail_title string,
 * and the back button finishes the screen.
 */
package com.pelmevex.app21751.activity.Pai;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * A moment, opened with its "id".
 */
public class PaiDetailActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_post);
        setSlidrCanBack();
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.pai_detail_title, getIntent().getStringExtra("id")));
    }
}
