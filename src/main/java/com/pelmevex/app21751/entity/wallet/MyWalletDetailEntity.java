/*
 * Holds the wallet answer under data: balances and names as text, switches as ints, and a tip
 * whose handling is chosen by tips_type. Every field is public with a plain getter and no setter.
 * Screens read values as sent and must parse balance and gold before any arithmetic.
 */
package com.pelmevex.app21751.entity.wallet;

import com.pelmevex.app21751.entity.BaseResultEntity;

/**
 * The wallet (wallet/detail): balance and gold, which actions the site allows, and a tip for the user.
 */
public class MyWalletDetailEntity extends BaseResultEntity {
    public MyWalletDetailData data;

    public MyWalletDetailData getData() {
        return data;
    }

    public static class MyWalletDetailData {
        /** 1: bind a phone first, 2: set a pay password first, 3: text only. */
        public int tips_type;
        /**
         * tips is the text that goes with tips_type. For type 3 it is the whole tip; for types 1
         * and 2 it accompanies the step that type names.
         */
        public String tips;
        /**
         * balance and gold are Strings, so an amount keeps its exact digits as sent. If arithmetic
         * is needed, parse with BigDecimal rather than double to avoid rounding.
         */
        public String balance;
        public String gold;
        public String gold_name;
        public String gold_store_name;
        /** 0: only gold is shown. */
        public int pay;
        /** Withdrawal allowed. */
        public int cash;
        /**
         * buy_gold, gift and show_store_entry are ints like the commented switches around them.
         * Any of them that is unset reads as 0.
         */
        public int buy_gold;
        /** Recharge allowed. */
        public int charge;
        public int gift;
        public int show_store_entry;
        /** The consumption record page. */
        public String record;
        /**
         * buy_gold_str and buy_gold_cash are both kept as text, and nothing here checks that they
         * agree.
         */
        public String buy_gold_str;
        public String buy_gold_cash;

        public int getTips_type() {
            return tips_type;
        }

        public String getTips() {
            return tips;
        }

        public String getBalance() {
            return balance;
        }

        public String getGold() {
            return gold;
        }

        public String getGold_name() {
            return gold_name;
        }

        public String getGold_store_name() {
            return gold_store_name;
        }

        public int getPay() {
            return pay;
        }

        public int getCash() {
            return cash;
        }

        public int getBuy_gold() {
            return buy_gold;
        }

        public int getCharge() {
            return charge;
        }

        public int getGift() {
            return gift;
        }

        public int getShow_store_entry() {
            return show_store_entry;
        }

        public String getRecord() {
            return record;
        }

        public String getBuy_gold_str() {
            return buy_gold_str;
        }

        public String getBuy_gold_cash() {
            return buy_gold_cash;
        }
    }
}
