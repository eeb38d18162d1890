/*
 * Holds one page of dating gift records. list holds GiftRecord entries, each with the gift's name,
 * icon and count, a user's id, name and avatar, and the time as text.
 */
package com.pelmevex.app21751.entity.home;

import java.util.List;

/**
 * A page of the dating gifts the signed-in user received or sent.
 */
public class DatingGiftEntity {
    /**
     * There is no setter, so getList returns null unless the private field is filled by other
     * means.
     */
    private List<GiftRecord> list;

    public List<GiftRecord> getList() {
        return list;
    }

    public static class GiftRecord {
        private String gift_name;
        private String gift_icon;
        /**
         * The gift count as an int; it reads 0 when absent.
         */
        private int num;
        private int user_id;
        private String username;
        private String avatar;
        private String time;

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_icon() {
            return gift_icon;
        }

        public int getNum() {
            return num;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTime() {
            return time;
        }
    }
}
