/*
 * Models a feed response as a ret code, a text and a DataEntity. DataEntity holds three lists of
 * ModuleItemEntity (top, head, feed), an int cursor, a String cursors and an Ext. Ext groups
 * fields for two kinds of screen: hot replies with a share entity, and a column's target_id,
 * content_type, link and title. Every field is private with a plain getter and setter, and nothing
 * is computed or checked. A list left unset stays null, and an int stays 0.
 */
package com.pelmevex.app21751.entity.infoflowmodule.base;

import java.util.List;

/**
 * A module feed: head modules above, then the feed, which pages.
 */
public class ModuleDataEntity {

    private int ret;
    private String text;
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * Each of these lists is null when not set, because nothing here creates an empty one.
         */
        private List<ModuleItemEntity> top;
        private List<ModuleItemEntity> head;
        private List<ModuleItemEntity> feed;
        /**
         * The feed's paging position as an int, kept apart from the String cursors used for reply
         * pages. Reading the wrong one gives 0 or null.
         */
        private int cursor;

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        public int getCursor() {
            return cursor;
        }

        public void setCursor(int cursor) {
            this.cursor = cursor;
        }

        /**
         * Null unless set.
         */
        private Ext ext;
        /** The next page's cursor of a detail page's replies. */
        private String cursors;

        public Ext getExt() {
            return ext;
        }

        public void setExt(Ext ext) {
            this.ext = ext;
        }

        public String getCursors() {
            return cursors;
        }

        public void setCursors(String cursors) {
            this.cursors = cursors;
        }
    }

    /**
     * Fields of a group that was not sent stay null or 0. For example, target_id left at 0 falls
     * under "any other" in the getTarget_id rule, so it reads as the web-page case.
     */
    public static class Ext {
        // moments: a detail page's own data, its hot replies and what sharing it sends
        private List<ModuleItemEntity> hot_reply;
        /**
         * Typed with its full class name rather than an import. It is null when the response
         * carries no share part.
         */
        private com.qianfanyun.base.entity.forum.ForumPlateShareEntity share;

        public List<ModuleItemEntity> getHot_reply() {
            return hot_reply;
        }

        public void setHot_reply(List<ModuleItemEntity> hot_reply) {
            this.hot_reply = hot_reply;
        }

        public com.qianfanyun.base.entity.forum.ForumPlateShareEntity getShare() {
            return share;
        }

        public void setShare(com.qianfanyun.base.entity.forum.ForumPlateShareEntity share) {
            this.share = share;
        }

        // misc: a column's content
        private int target_id;
        /**
         * Read together with target_id. For example, target_id 2 or 3 selects short videos, and
         * content_type then picks the kind of video list.
         */
        private int content_type;
        /**
         * link and title stay null when not sent, and nothing here checks that link is a
         * well-formed address.
         */
        private String link;
        private String title;

        /** What a column shows: 1 novels, 2 or 3 short videos, any other a web page. */
        public int getTarget_id() {
            return target_id;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        /** How a column shows it (the kind of video list, or of web page). */
        public int getContent_type() {
            return content_type;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
