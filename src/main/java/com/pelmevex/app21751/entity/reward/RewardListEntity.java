/*
 * Holds one page of rewards split into a cash list and a gold list. Both lists share the
 * RewardItem row shape: who gave (uid, username, avatar), the amount as text in num, and the time
 * as text. Either list is null when never set.
 */
package com.pelmevex.app21751.entity.reward;

import com.pelmevex.app21751.entity.BaseResultEntity;

import java.util.List;

/**
 * One page of the rewards given to a post (reward/list): in money and in gold.
 */
public class RewardListEntity extends BaseResultEntity {
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public List<RewardItem> cash;
        public List<RewardItem> gold;

        public List<RewardItem> getCash() {
            return cash;
        }

        public List<RewardItem> getGold() {
            return gold;
        }
    }

    public static class RewardItem {
        /**
         * uid has no getter, so readers take the public field.
         */
        public int uid;
        public String username;
        public String avatar;
        public String num;
        public String time;

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNum() {
            return num;
        }

        public String getTime() {
            return time;
        }
    }
}
