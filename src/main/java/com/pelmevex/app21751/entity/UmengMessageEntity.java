/*
 * Data holder for a message type and counts of followers, sides and posts, plus a side avatar
 * string.
 */
package com.pelmevex.app21751.entity;

public class UmengMessageEntity {

    public int type;
    public int follower_num;
    public int side_num;
    public String side_avatar;
    public int post_num;

    public int getFollower_num() {
        return follower_num;
    }

    public int getPost_num() {
        return post_num;
    }

    /**
     * The only String field, so it is the only getter that can return null; the counts default to
     * 0.
     */
    public String getSide_avatar() {
        return side_avatar;
    }

    public int getSide_num() {
        return side_num;
    }

    public int getType() {
        return type;
    }

    public void setFollower_num(int follower_num) {
        this.follower_num = follower_num;
    }

    public void setPost_num(int post_num) {
        this.post_num = post_num;
    }

    public void setSide_avatar(String side_avatar) {
        this.side_avatar = side_avatar;
    }

    public void setSide_num(int side_num) {
        this.side_num = side_num;
    }

    public void setType(int type) {
        this.type = type;
    }
}
