/*
 * Holds the gift income response. data pairs two GiftIncomeDetailEntity balances, cash and gold,
 * each with its amount text, shown flag and tip.
 */
package com.pelmevex.app21751.entity.gift;

import com.pelmevex.app21751.entity.BaseResultEntity;

/**
 * The income from gifts received (gift/income), as money and as gold.
 */
public class GiftIncomeEntity extends BaseResultEntity {
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Cash has the same type as gold, so one routine can read either balance.
         */
        public GiftIncomeDetailEntity cash;
        public GiftIncomeDetailEntity gold;

        public GiftIncomeDetailEntity getCash() {
            return cash;
        }

        public GiftIncomeDetailEntity getGold() {
            return gold;
        }
    }
}
