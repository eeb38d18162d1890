/*
 * Read-only result of a live-stream call. data holds the live's id, push_url, hot and look counts
 * and the host as a LiveUser, while gift_num and live_num are separate string totals. There are no
 * setters, so values can only arrive by reflection, such as a JSON reader writing the private
 * fields.
 */
package com.pelmevex.app21751.entity.live;

/**
 * The server's answer on a live: the live itself when it starts, its totals when it stops.
 */
public class LiveEntity {
    private LiveData data;
    /**
     * Kept as strings, so the totals come out exactly as sent, with no parsing or int overflow.
     */
    private String gift_num;
    private String live_num;

    public LiveData getData() {
        return data;
    }

    public String getGift_num() {
        return gift_num;
    }

    public String getLive_num() {
        return live_num;
    }

    public static class LiveData {
        private int id;
        private String push_url;
        private int hot;
        /**
         * hot and look are ints that read 0 when not sent.
         */
        private int look;
        private LiveUser user;

        public int getId() {
            return id;
        }

        public String getPush_url() {
            return push_url;
        }

        public int getHot() {
            return hot;
        }

        public int getLook() {
            return look;
        }

        public LiveUser getUser() {
            return user;
        }
    }

    public static class LiveUser {
        private int uid;
        private String username;
        private String avatar;

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
