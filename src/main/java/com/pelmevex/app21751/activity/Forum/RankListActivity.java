package com.pelmevex.app21751.activity.Forum;

import android.os.Bundle;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;

/**
 * The rewards ranking of a post (extras tid, type 1 a thread / 2 a moment, data: what a new reward
 * would be for).
 */
public class RankListActivity extends BaseActivity {
    public int tid;
    public int type;
    public RewardDataEntity rewardData;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rank_list);
        tid = getIntent().getIntExtra("tid", 0);
        type = getIntent().getIntExtra("type", 0);
        rewardData = (RewardDataEntity) getIntent().getSerializableExtra("data");
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
    }
}
