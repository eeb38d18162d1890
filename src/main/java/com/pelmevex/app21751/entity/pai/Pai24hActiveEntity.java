/*
 * Holds a ranking page with its own ret status and text instead of extending BaseResultEntity.
 * Each data row is a user with a count num and an is_followed flag. PaiTotalActiveEntity extends
 * this class and adds nothing.
 */
package com.pelmevex.app21751.entity.pai;

import java.util.List;

/**
 * A page of the users most active in the last 24 hours.
 */
public class Pai24hActiveEntity {
    public int ret;
    public String text;
    public List<DataEntity> data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        public int user_id;
        public String username;
        public String avatar;
        public int num;
        public int is_followed;

        public int getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getNum() {
            return num;
        }

        public int getIs_followed() {
            return is_followed;
        }

        /**
         * This is the only setter in the file, so a row's follow flag can be changed in place
         * without a new page.
         */
        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }
    }
}
