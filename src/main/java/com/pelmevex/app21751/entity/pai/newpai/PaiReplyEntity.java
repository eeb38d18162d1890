/*
 * Holds one reply to a moment as a mutable bean. Its fields are the id, text and type, the author
 * in user, the answered user in to_user, nested replies in items and pictures in attaches. Because
 * items holds PaiReplyEntity objects, replies can nest into a tree. The whole graph, User
 * included, is Serializable so it can be written in one piece.
 */
package com.pelmevex.app21751.entity.pai.newpai;

import java.io.Serializable;

/**
 * A reply to a moment: its text and type, who wrote it and whom it answers (to_user, if anyone).
 */
public class PaiReplyEntity implements Serializable {

    private int id;
    private String content;
    private int type;
    private User user;
    private User to_user;
    /** How many replies answer this one, and the first of them. */
    private String reply_num = "0";
    /**
     * items starts as an empty ArrayList, so getItems returns null only after setItems was given
     * null.
     */
    private java.util.List<PaiReplyEntity> items = new java.util.ArrayList<>();
    /** Pictures of the reply. */
    private java.util.List<com.pelmevex.app21751.entity.common.CommonAttachEntity> attaches;

    /**
     * reply_num is a String with "0" as its default, so a caller comparing it with a count must
     * parse it first.
     */
    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public java.util.List<PaiReplyEntity> getItems() {
        return items;
    }

    public void setItems(java.util.List<PaiReplyEntity> items) {
        this.items = items;
    }

    public java.util.List<com.pelmevex.app21751.entity.common.CommonAttachEntity> getAttaches() {
        return attaches;
    }

    /**
     * attaches starts null, unlike items, so callers must check it before iterating.
     */
    public void setAttaches(java.util.List<com.pelmevex.app21751.entity.common.CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getTo_user() {
        return to_user;
    }

    public void setTo_user(User to_user) {
        this.to_user = to_user;
    }

    /**
     * User holds only uid and username. It must be Serializable because the outer class keeps two
     * of them in fields that serialize with it.
     */
    public static class User implements Serializable {
        private int uid;
        private String username;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
