/*
 * Holds one channel page payload: three lists of module items (top, head and feed), two paging
 * cursors and an ExtBean with share, title and tab settings. Callers fill and read it through
 * plain getters and setters, and no setter checks or copies its input. hasModuleData is the only
 * computed member and depends only on the three lists. The outer class does not implement
 * Serializable, but its nested ExtBean does.
 */
package com.pelmevex.app21751.entity;

import com.qianfanyun.base.entity.FloatBtnEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.home.HomeColumnsEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.io.Serializable;
import java.util.List;

public class ChannelModuleEntity {

    /**
     * cursor is an int that is 0 until set, while cursors is a separate String; nothing here keeps
     * the two in step.
     */
    private int cursor;
    private String cursors;
    /**
     * ext stays null until setExt is called, and getExt returns it unchanged.
     */
    private ExtBean ext;
    /**
     * The three lists are stored by reference, so a caller that changes a list it passed in or got
     * back changes this object too.
     */
    private List<ModuleItemEntity> feed;
    private List<ModuleItemEntity> head;
    private List<ModuleItemEntity> top;

    public int getCursor() {
        return cursor;
    }

    public String getCursors() {
        return cursors;
    }

    public ExtBean getExt() {
        return ext;
    }

    public List<ModuleItemEntity> getFeed() {
        return feed;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    /**
     * 是否有模块数据
     */
    public boolean hasModuleData() {
        // Returns false only when all three lists are null or empty. For example, top null, head
        // empty and feed with 2 items gives true. Each null check comes before size() so a missing
        // list does not throw.
        if ((top == null || top.size() == 0) && (head == null || head.size() == 0) && (feed == null || feed.size() == 0)) {
            return false;
        } else {
            return true;
        }
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void setCursors(String cursors) {
        this.cursors = cursors;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public void setFeed(List<ModuleItemEntity> feed) {
        this.feed = feed;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    /**
     * Because ExtBean is Serializable, Java serialization of an instance fails if any non-null
     * field holds an object whose class is not itself Serializable.
     */
    public static class ExtBean implements Serializable {

        /**
         * share_title :
         * share_url :
         * share : {"platform":["circle","wechat","qzone","qq","sinaweb"],"ts":1552640685,"sign":"<sign>","appid":"<app_id>","content":"频道页","title":"频道页","url":"https://share.example/index.html#/HomeNest/4-0","image":"https://res.example/cover.png"}
         * share_model : {"weixin":{"title":"","content":"","url":"https://share.example/index.html#/HomeNest/4-0","thumb":"https://res.example/cover.png"},"qzone":{...},"weixinout":{...},"zpyq":{...},"tribalqrcode":{...},"sinaweib":{...},"weixinfch":{...}}
         * content_type : 1
         * title :
         */

        private String share_title;
        private String share_url;
        /**
         * share and share_model use the same type even though the sample above shows different
         * JSON shapes for them.
         */
        private ForumPlateShareEntity share;
        private ForumPlateShareEntity share_model;
        /**
         * Starts at 1, so an instance built without calling setContent_type reports 1, not 0.
         */
        private int content_type = 1;
        private String title;
        /**
         * tab_position, tab_align and tab_align_style read as 0 when never set; this class gives
         * no meaning to their values.
         */
        private int tab_position;

        private int tab_align;
        private int tab_align_style;
        private FloatBtnEntity float_btn;
        /**
         * tabs and channel_tabs are independent fields of different types, and nothing here keeps
         * them consistent.
         */
        private List<ColumnEditEntity> tabs;
        private HomeColumnsEntity channel_tabs;

        public HomeColumnsEntity getChannel_tabs() {
            return channel_tabs;
        }

        public int getContent_type() {
            return content_type;
        }

        public FloatBtnEntity getFloat_btn() {
            return float_btn;
        }

        public ForumPlateShareEntity getShare() {
            return share;
        }

        public ForumPlateShareEntity getShare_model() {
            return share_model;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getTab_align() {
            return tab_align;
        }

        public int getTab_align_style() {
            return tab_align_style;
        }

        public int getTab_position() {
            return tab_position;
        }

        public List<ColumnEditEntity> getTabs() {
            return tabs;
        }

        public String getTitle() {
            return title;
        }

        public void setChannel_tabs(HomeColumnsEntity channel_tabs) {
            this.channel_tabs = channel_tabs;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public void setFloat_btn(FloatBtnEntity float_btn) {
            this.float_btn = float_btn;
        }

        public void setShare(ForumPlateShareEntity share) {
            this.share = share;
        }

        public void setShare_model(ForumPlateShareEntity share_model) {
            this.share_model = share_model;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setTab_align(int tab_align) {
            this.tab_align = tab_align;
        }

        public void setTab_align_style(int tab_align_style) {
            this.tab_align_style = tab_align_style;
        }

        public void setTab_position(int tab_position) {
            this.tab_position = tab_position;
        }


        /**
         * Stores the given list as is; null is accepted.
         */
        public void setTabs(List<ColumnEditEntity> tabs) {

            this.tabs = tabs;

        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
