package com.pelmevex.app21751.activity;

import android.os.Bundle;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * The gifts given to a post (extras target_id, author_id, from_type 1 a thread / 2 a moment).
 */
public class GiftListActivity extends BaseActivity {
    public int targetId;
    public int authorId;
    public int fromType;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gift_list);
        targetId = getIntent().getIntExtra("target_id", 0);
        authorId = getIntent().getIntExtra("author_id", 0);
        fromType = getIntent().getIntExtra("from_type", 0);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
    }
}
