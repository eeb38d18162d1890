/*
 * Wraps one InfoBean of a user's activity. Both classes are Serializable, so an entry can be
 * serialized as a whole. InfoBean holds an int tid, a title, content, a like count stored as a
 * string, an int is_like flag and a direct string, each with a getter and setter.
 */
package com.pelmevex.app21751.entity.my;

import java.io.Serializable;

/**
 * One entry of a user's activity: what they posted (info) with its likes.
 */
public class DongtaiItemEntity implements Serializable {

    /**
     * Null when the entry has no info part.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {
        private int tid;
        private String title;
        private String content;
        /**
         * A string rather than an int, so the value is shown as sent and is never parsed here.
         */
        private String like_num;
        /**
         * setIs_like and setLike_num are separate, so changing one does not update the other. A
         * caller toggling a like must set both.
         */
        private int is_like;
        private String direct;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
