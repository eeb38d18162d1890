package com.pelmevex.app21751.entity.gift;

import com.pelmevex.app21751.entity.BaseResultEntity;

import java.util.List;

/**
 * One page of cash-out records (gift/cash-detail) with the total cashed out; also the wallet's asset and reward
 * records (wallet/asset-detail, reward/detail), whose spent amounts come signed "-".
 */
public class GiftCashDetailEntity extends BaseResultEntity {
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public String total;
        public List<CashDetailData> list;

        public String getTotal() {
            return total;
        }

        public List<CashDetailData> getList() {
            return list;
        }

        public static class CashDetailData {
            public String title;
            public String num;
            public String time;

            public String getTitle() {
                return title;
            }

            public String getNum() {
                return num;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
