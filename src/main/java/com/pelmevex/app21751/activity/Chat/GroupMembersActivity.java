package com.pelmevex.app21751.activity.Chat;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * A group's members: how many of how many places.
 */
public class GroupMembersActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        setSlidrCanBack();
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.group_members_title,
                getIntent().getIntExtra("groupNum", 0), getIntent().getIntExtra("groupMaxNum", 0)));
    }
}
