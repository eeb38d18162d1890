/*
 * Holds a response made of a ret code, a text message and a list of comment message entries. Each
 * ChatCommentMessageData entry carries the comment content, a user, an optional PostAttacheEntity
 * attachment, and int and String fields such as ids, type, show_type and is_read; the sample
 * comment shows one such JSON entry. Every member is a plain getter or setter, so no field is
 * checked or converted, and unset fields keep Java's 0 or null. PostAttacheEntity is a static
 * nested class, so an entry can hold one without an outer instance.
 */
package com.pelmevex.app21751.entity.chat;

import com.qianfanyun.base.entity.common.CommonUserEntity;

import java.util.List;

public class ChatCommentMessageEntity {

    /**
     * ret and text are set independently of data, so data can still be null when ret is set.
     */
    private int ret;
    private String text;
    /**
     * The list is stored and returned by reference, not copied.
     */
    private List<ChatCommentMessageData> data;

    public List<ChatCommentMessageData> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<ChatCommentMessageData> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Holds one media attachment: ids, a type, three URL strings and int length, width and height.
     * The sample above has width 426, height 707 and length 10, and the class stores such numbers
     * unchanged.
     */
    public static class PostAttacheEntity {
        /**
         * aid : 12
         * type : 2
         * origin_url : https://media.example/default-folder/video.mp4
         * play_url : https://media.example/default-folder/video.mp4
         * thumb_url : https://media.example/default-folder/video_cover.png
         * length : 10
         * width : 426
         * height : 707
         */

        private int aid;
        private int type;
        /**
         * origin_url and play_url are separate fields. In the sample both hold the same value, but
         * nothing here requires that.
         */
        private String origin_url;
        private String play_url;
        private String thumb_url;
        private int length;
        private int width;
        private int height;

        public int getAid() {
            return aid;
        }

        public int getHeight() {
            return height;
        }

        public int getLength() {
            return length;
        }

        public String getOrigin_url() {
            return origin_url;
        }

        public String getPlay_url() {
            return play_url;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setOrigin_url(String origin_url) {
            this.origin_url = origin_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * One comment message entry; its JSON shape is shown in the sample below.
     */
    public static class ChatCommentMessageData {

        /**
         * id : 1883
         * content : 来回复1
         * user : {"av":"","uid":570,"v":false,"nickname":"示例成员"}
         * post_attach : {"aid":12,"type":2,"origin_url":"https://media.example/default-folder/video.mp4","play_url":"https://media.example/default-folder/video.mp4","thumb_url":"https://media.example/default-folder/video_cover.png","length":10,"width":426,"height":707}
         * quote_content : 备注备注
         * type : 1
         * show_type : 1
         * desc : 回复
         * target_id : 10
         * post_title : 视频编辑
         * floor_id : 148
         * reply_id : 0
         * is_master : 0
         * direct :
         * created_at : 11天前
         * is_read : 0
         */

        private int id;
        private String content;
        /**
         * user is null when it was never set.
         */
        private CommonUserEntity user;
        /**
         * post_attach is null when an entry has none, so reading its width or URLs without a null
         * check throws NullPointerException.
         */
        private PostAttacheEntity post_attach;
        private String quote_content;
        /**
         * type and show_type are separate ints, both 1 in the sample; this class gives their
         * values no meaning.
         */
        private int type;
        private int show_type;
        private String desc;
        /**
         * target_id, floor_id and reply_id are plain ints, so an absent value reads as 0, the same
         * as the sample's reply_id.
         */
        private int target_id;
        private String post_title;
        private int floor_id;
        private int reply_id;
        /**
         * is_master and is_read are ints, not booleans, so code must compare them with numbers
         * such as the sample's 0.
         */
        private int is_master;
        private String direct;
        /**
         * created_at holds text, as the sample shows, rather than a numeric time, so it cannot be
         * sorted by time without parsing.
         */
        private String created_at;
        private int is_read;

        /**
         * Getters return each field unchanged, and setters replace it without checks.
         */
        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDesc() {
            return desc;
        }

        public String getDirect() {
            return direct;
        }

        public int getFloor_id() {
            return floor_id;
        }

        public int getId() {
            return id;
        }

        public int getIs_master() {
            return is_master;
        }

        public int getIs_read() {
            return is_read;
        }

        public PostAttacheEntity getPost_attach() {
            return post_attach;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getQuote_content() {
            return quote_content;
        }

        public int getReply_id() {
            return reply_id;
        }

        public int getShow_type() {
            return show_type;
        }

        public int getTarget_id() {
            return target_id;
        }

        public int getType() {
            return type;
        }

        public CommonUserEntity getUser() {
            return user;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public void setFloor_id(int floor_id) {
            this.floor_id = floor_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_master(int is_master) {
            this.is_master = is_master;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public void setPost_attach(PostAttacheEntity post_attach) {
            this.post_attach = post_attach;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public void setQuote_content(String quote_content) {
            this.quote_content = quote_content;
        }

        public void setReply_id(int reply_id) {
            this.reply_id = reply_id;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser(CommonUserEntity user) {
            this.user = user;
        }

    }
}
