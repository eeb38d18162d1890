package com.pelmevex.app21751.fragment.pai.adapter;

import android.content.Context;
import android.os.Handler;

/**
 * The all-time activity ranking: the rows of the 24-hour ranking with the all-time count.
 */
public class PaiTotalActiveAdapter extends Pai24hActiveAdapter {

    public PaiTotalActiveAdapter(Context context, Handler handler) {
        super(context, handler);
        enterFromExtra = "enter_from_total_active";
        countLabel = "共发表 %d 条";
    }

    public void updateFollowState(int userId, int followStatus) {
        updateFollowState(userId, followStatus == 1);
    }
}
