package com.pelmevex.app21751.entity.wallet;

import com.pelmevex.app21751.entity.BaseResultEntity;

/**
 * What a withdrawal needs (wallet/withdrawal-info): the balance, the limits and fee, the ways open and the
 * accounts bound to them.
 */
public class MyWithdrawalEntity extends BaseResultEntity {
    public MyWithdrawalData data;

    public MyWithdrawalData getData() {
        return data;
    }

    public static class MyWithdrawalData {
        public String balance;
        /** 1: a pay password is set. */
        public int pwd;
        /** 1: a phone is bound. */
        public int phone;
        public int is_wx;
        public int is_ali;
        public String tips;
        /** The bound WeChat account's name, empty when none is bound. */
        public String nickname;
        /** The Alipay account and real name last used. */
        public String account;
        public String ali_nickname;
        public double min;
        public String max;
        /** Fee in percent of the amount, kept within fee_min and fee_max. */
        public double fee;
        public double fee_min;
        public double fee_max;

        public String getBalance() {
            return balance;
        }

        public int getPwd() {
            return pwd;
        }

        public int getPhone() {
            return phone;
        }

        public int getIs_wx() {
            return is_wx;
        }

        public int getIs_ali() {
            return is_ali;
        }

        public String getTips() {
            return tips;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAccount() {
            return account;
        }

        public String getAli_nickname() {
            return ali_nickname;
        }

        public double getMin() {
            return min;
        }

        public String getMax() {
            return max;
        }

        public double getFee() {
            return fee;
        }

        public double getFee_min() {
            return fee_min;
        }

        public double getFee_max() {
            return fee_max;
        }
    }
}
