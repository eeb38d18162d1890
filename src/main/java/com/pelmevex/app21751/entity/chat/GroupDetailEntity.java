/*
 * Wraps a group's details in a ret/text result of its own rather than extending BaseResultEntity.
 * GroupDetailData holds the group's identity, notice, member counts, the signed-in user's rights
 * and the members to show. Only notice, notice_at and num have setters, so those are the values
 * that can be changed on a held copy.
 */
package com.pelmevex.app21751.entity.chat;

import java.util.List;

/**
 * A group chat's settings as the signed-in user sees them.
 */
public class GroupDetailEntity {
    public int ret;
    public String text;
    public GroupDetailData data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public GroupDetailData getData() {
        return data;
    }

    public static class GroupDetailData {
        public int gid;
        public String name;
        public String cover;
        public String notice;
        /**
         * notice_at is kept as a string, so any date handling must parse it.
         */
        public String notice_at;
        public String desc;
        public int num;
        public int max_num;
        /** 1: the group's owner or an admin; 0: a member. */
        public int is_admin;
        /** 1: the group's info may be edited; 2: an edit is under review; 0: no editing. */
        public int is_edit;
        public int can_search;
        public String qr_url;
        /** The members shown on the settings screen. */
        public List<ContactsDetailEntity> users;

        public int getGid() {
            return gid;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getNotice() {
            return notice;
        }

        /**
         * Together with setNotice_at, this lets a held copy show a newly saved notice without
         * reloading.
         */
        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getNotice_at() {
            return notice_at;
        }

        public void setNotice_at(String notice_at) {
            this.notice_at = notice_at;
        }

        public String getDesc() {
            return desc;
        }

        public int getNum() {
            return num;
        }

        /**
         * Adjust after adding or removing members so a shown count matches; nothing here keeps it
         * within max_num.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public int getMax_num() {
            return max_num;
        }

        public int getIs_admin() {
            return is_admin;
        }

        public int getIs_edit() {
            return is_edit;
        }

        public int getCan_search() {
            return can_search;
        }

        public String getQr_url() {
            return qr_url;
        }

        public List<ContactsDetailEntity> getUsers() {
            return users;
        }
    }
}
