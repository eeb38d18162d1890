package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * The answer to liking a thread: its like count now, and any points the like earned.
 */
public class ThumbsUpEntity implements Serializable {
    private int like_num;
    private int reward_score;

    public int getLike_num() {
        return like_num;
    }

    public int getReward_score() {
        return reward_score;
    }
}
