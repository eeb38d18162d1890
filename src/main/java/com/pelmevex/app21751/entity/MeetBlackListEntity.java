package com.pelmevex.app21751.entity;

import java.util.List;

/**
 * A page of the users the signed-in user keeps off the dating pages.
 */
public class MeetBlackListEntity {
    private List<BlackUser> list;

    public List<BlackUser> getList() {
        return list;
    }

    public void setList(List<BlackUser> list) {
        this.list = list;
    }

    public static class BlackUser {
        private int user_id;
        private String username;
        private String avatar;

        public int getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
