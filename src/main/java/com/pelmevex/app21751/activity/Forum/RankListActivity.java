package com.pelmevex.app21751.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.Pai.RewardActivity;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.wedgit.dialog.RewardListDialog;
import com.qianfanyun.base.entity.reward.RewardDataEntity;

import lib.common.account.session.UserSession;

/**
 * The rewards ranking of a post (extras tid, type 1 a thread / 2 a moment, data: what a new reward
 * would be for): the post's rewards (RewardListDialog's list, in the page) and 打赏.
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
        findViewById(R.id.tv_reward).setOnClickListener(v -> reward());
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putInt("id", tid);
            args.putInt("type", type);
            RewardListDialog list = new RewardListDialog();
            list.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_list, list).commit();
        }
    }

    /** As the short-video feed's reward button: signed in, and not to one's own post. */
    private void reward() {
        if (!UserSession.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (rewardData.getToUid() == UserSession.getInstance().getUid()) {
            Toast.makeText(this, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(this, RewardActivity.class).putExtra("data", rewardData));
        }
    }
}
