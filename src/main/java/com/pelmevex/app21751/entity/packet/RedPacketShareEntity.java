/*
 * Holds one page of received cash red packets: the BaseResultEntity result fields, then data with
 * the totals and the page's rows. Every field is public and each getter only returns it. Nothing
 * here checks or converts a value, and getData returns null when data was never set.
 */
package com.pelmevex.app21751.entity.packet;

import com.pelmevex.app21751.entity.BaseResultEntity;

import java.util.List;

/**
 * One page of the cash red packets the user received (redpacket/share-list), with the totals.
 */
public class RedPacketShareEntity extends BaseResultEntity {
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * total_money and each row's money stay as text. Summing or comparing amounts needs
         * parsing by the caller.
         */
        public String total_money;
        public int total_num;
        public List<ListEntity> list;

        public String getTotal_money() {
            return total_money;
        }

        public int getTotal_num() {
            return total_num;
        }

        public List<ListEntity> getList() {
            return list;
        }
    }

    public static class ListEntity {
        public int id;
        public String title;
        public String money;
        public String time;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }
    }
}
