/*
 * Models one feed item as private fields behind getters and setters. The same class carries both a
 * post and an ad, told apart by type, and an ad's settings go in gdtAdEntity. Gson reaches that
 * one field through AdJson, which hands its JSON to fastjson in both directions. expand and
 * fullVideo are two further boolean flags kept with the item. In the outer class, likeEnable is
 * the only method that derives a value. Every other method stores or returns a field unchanged.
 */
package com.qianfanyun.base.entity.pai.newpai;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.pelmevex.app21751.entity.GdtAdEntity;
import com.pelmevex.app21751.entity.common.CommonAttachEntity;
import com.pelmevex.app21751.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One item of the vertical video feed: a video post (type 127) or an ad (type 501).
 */
public class PaiNewDetailEntity implements Serializable {
    /**
     * Starts at 127, so any item whose type is never set counts as a video post and not as an ad
     * (501).
     */
    private int type = 127;
    /** The post's id, 0 or less while it is still being published. */
    private int target_id;
    /** 1 a forum thread, 2 a moment. */
    private int target_type;
    /** 1 shown (and shareable). */
    private int status;
    private CommonUserEntity author;
    /**
     * Starts as an empty list, so a new item has no attachments instead of null. setAttaches can
     * still store null.
     */
    private List<CommonAttachEntity> attaches = new ArrayList<>();
    private String content;
    /**
     * No default, so it stays null until set. ContentFormatter.format adds no topic links when it
     * is handed null tags.
     */
    private List<TopicEntity.DataEntity> tags;
    private int from;
    private int is_liked;
    private int like_num;
    /** 1 when likes and replies are off for this post. */
    private int like_disable;
    /**
     * An int here, while PaiReplyCallBackEntity gives the new reply count as a String. Code
     * copying that count in must parse it first.
     */
    private int reply_num;
    /** A web page for the replies; empty for the app's own reply views. */
    private String reply_url;
    private int reply_anonymous_type;
    private int forum_id;
    /** 1 rewards in money, 2 gifts, else none. */
    private int reward_mode;
    private String reward_str;
    /**
     * Null until set, unlike attaches, so callers must check it before iterating.
     */
    private List<CommonUserEntity> reward_list;
    private int has_package;
    /**
     * Location and ai_mark are null until set, so callers must check them before reading their
     * fields.
     */
    private Location location;
    private String ip_location;
    private String link_url;
    private String link_icon;
    private String link_text;
    private AiMark ai_mark;
    @JsonAdapter(AdJson.class)
    private GdtAdEntity gdtAdEntity;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean expand;
    private boolean fullVideo;

    /**
     * Getters and setters pass values straight through, with no checks or copies.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public void setAuthor(CommonUserEntity author) {
        this.author = author;
    }

    /**
     * Returns the stored list itself, so adding to it or removing from it changes this item's
     * attachments.
     */
    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<TopicEntity.DataEntity> getTags() {
        return tags;
    }

    public void setTags(List<TopicEntity.DataEntity> tags) {
        this.tags = tags;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getLike_disable() {
        return like_disable;
    }

    public void setLike_disable(int like_disable) {
        this.like_disable = like_disable;
    }

    /**
     * Any value other than exactly 1 counts as enabled, so 0, an unset field or an unknown code
     * such as 2 all return true.
     */
    public boolean likeEnable() {
        return like_disable != 1;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public String getReply_url() {
        return reply_url;
    }

    public void setReply_url(String reply_url) {
        this.reply_url = reply_url;
    }

    public int getReply_anonymous_type() {
        return reply_anonymous_type;
    }

    public void setReply_anonymous_type(int reply_anonymous_type) {
        this.reply_anonymous_type = reply_anonymous_type;
    }

    public int getForum_id() {
        return forum_id;
    }

    public void setForum_id(int forum_id) {
        this.forum_id = forum_id;
    }

    public int getReward_mode() {
        return reward_mode;
    }

    public void setReward_mode(int reward_mode) {
        this.reward_mode = reward_mode;
    }

    public String getReward_str() {
        return reward_str;
    }

    public void setReward_str(String reward_str) {
        this.reward_str = reward_str;
    }

    public List<CommonUserEntity> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<CommonUserEntity> reward_list) {
        this.reward_list = reward_list;
    }

    public int getHas_package() {
        return has_package;
    }

    public void setHas_package(int has_package) {
        this.has_package = has_package;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getIp_location() {
        return ip_location;
    }

    public void setIp_location(String ip_location) {
        this.ip_location = ip_location;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getLink_icon() {
        return link_icon;
    }

    public void setLink_icon(String link_icon) {
        this.link_icon = link_icon;
    }

    public String getLink_text() {
        return link_text;
    }

    public void setLink_text(String link_text) {
        this.link_text = link_text;
    }

    public AiMark getAi_mark() {
        return ai_mark;
    }

    public void setAi_mark(AiMark ai_mark) {
        this.ai_mark = ai_mark;
    }

    public GdtAdEntity getGdtAdEntity() {
        return gdtAdEntity;
    }

    public void setGdtAdEntity(GdtAdEntity gdtAdEntity) {
        this.gdtAdEntity = gdtAdEntity;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isFullVideo() {
        return fullVideo;
    }

    public void setFullVideo(boolean fullVideo) {
        this.fullVideo = fullVideo;
    }

    /** Where the post was made. */
    public static class Location implements Serializable {
        /**
         * All three are plain values that change only through their setters. lat and lng read 0.0
         * until set.
         */
        private String string;
        private double lat;
        private double lng;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }

    /** The AI-content declaration of the post. */
    public static class AiMark implements Serializable {
        /**
         * mark_id reads 0 and mark reads null until set; nothing in this class links one to the
         * other.
         */
        private int mark_id;
        private String mark;

        public int getMark_id() {
            return mark_id;
        }

        public void setMark_id(int mark_id) {
            this.mark_id = mark_id;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }

    /** Reads an ad item's settings (the ad entity also holds the view it is shown in, which isn't data). */
    public static class AdJson extends TypeAdapter<GdtAdEntity> {
        /**
         * Serializes with fastjson instead of Gson's reflection.
         */
        @Override
        public void write(JsonWriter out, GdtAdEntity value) throws IOException {
            // jsonValue writes the fastjson text as raw JSON, so the ad goes into the stream as an
            // object and not as a quoted string.
            out.jsonValue(JSON.toJSONString(value));
        }

        @Override
        public GdtAdEntity read(JsonReader in) {
            // Reads the whole JSON subtree into a Gson tree and renders it back to text, and
            // fastjson then builds the GdtAdEntity. Only the fields fastjson can map from that
            // text get filled.
            return JSON.parseObject(JsonParser.parseReader(in).toString(), GdtAdEntity.class);
        }
    }
}
