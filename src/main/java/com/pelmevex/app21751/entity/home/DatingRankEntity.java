/*
 * Holds one page of a dating ranking. list holds RankUser rows, each with its rank, user and
 * value, and user_send carries the signed-in user's own standing as a UserSend.
 */
package com.pelmevex.app21751.entity.home;

import com.pelmevex.app21751.entity.UserSend;

import java.util.List;

/**
 * A page of a dating gift ranking (charm received or gifts sent) and where the signed-in user stands.
 */
public class DatingRankEntity {
    private List<RankUser> list;
    private UserSend user_send;

    public List<RankUser> getList() {
        return list;
    }

    public UserSend getUser_send() {
        return user_send;
    }

    public static class RankUser {
        /**
         * rank arrives with each row rather than being worked out from the row's place in list.
         */
        private int rank;
        private int user_id;
        private String username;
        private String avatar;
        /**
         * The figure the row is ranked by, as an int; it reads 0 when absent.
         */
        private int value;

        public int getRank() {
            return rank;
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

        public int getValue() {
            return value;
        }
    }
}
