/*
 * Shows the board's name; tapping the thread option opens the publish screen for that board and
 * closes this chooser, so back skips past it.
 */
package com.pelmevex.app21751.activity.Forum;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.newforum.activity.NewForumPublishActivity;

/**
 * What to publish in board "fid" (named "fname"): a thread opens the publish screen for that board.
 */
public class SelectTypeActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_type);
        setSlidrCanBack();
        final String fid = getIntent().getStringExtra("fid");
        ((TextView) findViewById(R.id.tv_forum_name)).setText(getIntent().getStringExtra("fname"));
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        findViewById(R.id.tv_publish_thread).setOnClickListener(v -> {
            // fid arrives as a string and is parsed to an int only at the moment of the tap.
            NewForumPublishActivity.navToActivityWithFid(this, Integer.parseInt(fid));
            finish();
        });
    }
}
