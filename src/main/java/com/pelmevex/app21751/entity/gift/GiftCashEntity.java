package com.pelmevex.app21751.entity.gift;

import com.pelmevex.app21751.entity.BaseResultEntity;

/**
 * The result of cashing out gift income (gift/cash): a title and a message for the user.
 */
public class GiftCashEntity extends BaseResultEntity {
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public String title;
        public String msg;

        public String getTitle() {
            return title;
        }

        public String getMsg() {
            return msg;
        }
    }
}
