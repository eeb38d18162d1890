/*
 * Adds a data object to the base ret/text result, holding a total count and the list of friends;
 * each friend carries an id, name, avatar, signature and follow flag.
 */
package com.pelmevex.app21751.entity;

import java.util.List;

/** A page of the signed-in user's follows or fans, with the total count. */
public class ResultFriendsEntity extends BaseResultEntity {
    public FriendsData data;

    public FriendsData getData() {
        return data;
    }

    public static class FriendsData {
        /**
         * The total is a String, so arithmetic on it needs parsing first.
         */
        public String count;
        public List<FriendEntity> list;

        public String getCount() {
            return count;
        }

        public List<FriendEntity> getList() {
            return list;
        }
    }

    public static class FriendEntity {
        public int uid;
        public String username;
        public String avatar;
        public String sign;
        /** 1: the signed-in user follows this user. */
        public int is_follow;

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSign() {
            return sign;
        }

        public int getIs_follow() {
            return is_follow;
        }

        /**
         * Lets a held list item's follow state change in place, for example from 1 to 0.
         */
        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
    }
}
