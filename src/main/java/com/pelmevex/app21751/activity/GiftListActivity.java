package com.pelmevex.app21751.activity;

import android.os.Bundle;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.fragment.gift.MyGiftListFragment;

/**
 * The gifts given to a post (extras target_id, author_id, from_type 1 a thread / 2 a moment): giver, gift, count
 * and time, newest first.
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
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_list, MyGiftListFragment.newInstance(fromType, targetId)).commit();
        }
    }
}
