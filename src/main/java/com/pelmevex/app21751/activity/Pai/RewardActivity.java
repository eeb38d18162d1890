/*
 * Sends a money reward in two steps. BillingService.pay charges the chosen amount, and only a PAID
 * result makes RewardApi.giveReward record the reward. That call sends the target user, target
 * type and thread id from the "data" extra, together with the billing order id. The pay button is
 * disabled while billing runs and enabled again as soon as billing replies.
 */
package com.pelmevex.app21751.activity.Pai;

import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.api.RewardApi;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;

import billing.BillingService;
import lib.base.core.callback.JsonCallback;

/**
 * Rewarding a post's author with money (extra "data": a RewardDataEntity): pick an amount and pay;
 * the payment goes to the billing service and a paid order to the server, which keeps the reward on the post.
 */
public class RewardActivity extends BaseActivity {
    public RewardDataEntity rewardData;
    public RadioGroup amounts;
    public TextView payButton;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward);
        // Read once. When the extra is missing, rewardData is null and pay returns without doing
        // anything.
        rewardData = (RewardDataEntity) getIntent().getSerializableExtra("data");
        amounts = findViewById(R.id.rg_amount);
        payButton = findViewById(R.id.tv_pay);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        payButton.setOnClickListener(v -> pay());
    }

    private void pay() {
        if (rewardData == null) {
            return;
        }
        // The amount is the checked radio button's label with "元" removed, so a label "5元" sends
        // "5".
        TextView chosen = findViewById(amounts.getCheckedRadioButtonId());
        String amount = chosen.getText().toString().replace("元", "");
        // Disabling the button keeps a second tap from starting a second payment while the first
        // is pending.
        payButton.setEnabled(false);
        BillingService.pay("reward", amount, "打赏 " + rewardData.getTargetTid(), (order, result) -> {
            payButton.setEnabled(true);
            if (result == BillingService.PAID) {
                // The amount sent is the label text, and order.id ties this record to the billing
                // charge.
                new RewardApi<BaseResultEntity>().giveReward(rewardData.getToUid(), rewardData.getTargetType(),
                        rewardData.getTargetTid(), amount, order.id, new JsonCallback<BaseResultEntity>() {
                            @Override
                            public void onSuccess(BaseResultEntity response) {
                                if (response.getRet() == 0) {
                                    Toast.makeText(RewardActivity.this, "打赏成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    // A nonzero ret comes after the money was already charged, so
                                    // a long toast tells the user to contact support and the
                                    // screen stays open.
                                    Toast.makeText(RewardActivity.this, "支付成功，但打赏记录失败，请联系客服", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            } else {
                // Any result other than PAID only shows a toast; the server is not called.
                Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
