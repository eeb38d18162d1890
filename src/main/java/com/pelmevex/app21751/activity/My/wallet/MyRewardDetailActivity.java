package com.pelmevex.app21751.activity.My.wallet;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.api.RewardApi;
import com.pelmevex.app21751.entity.gift.GiftCashDetailEntity;

import lib.base.core.callback.JsonCallback;

/**
 * The wallet's reward records: the rewards the user gave and received, newest first.
 */
public class MyRewardDetailActivity extends MyAssetDetailActivity {

    @Override
    protected int titleRes() {
        return R.string.wallet_reward_detail_title;
    }

    @Override
    protected void load(JsonCallback<GiftCashDetailEntity> callback) {
        new RewardApi<GiftCashDetailEntity>().getRewardDetail(callback);
    }
}
