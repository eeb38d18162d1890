/*
 * Data holder for one set of limits: two strings, after_register_time and status, and four ints,
 * comment, post_side, sign and post.
 */
package com.pelmevex.app21751.entity;

public class PhoneLimitEntity {
    /**
     * Kept as a String, so any time arithmetic needs parsing first.
     */
    public String after_register_time;
    public int comment;
    public int post_side;
    public String status;
    public int sign;

    public void setAfter_register_time(String after_register_time) {
        this.after_register_time = after_register_time;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setPost_side(int post_side) {
        this.post_side = post_side;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public String getAfter_register_time() {
        return after_register_time;
    }

    public int getComment() {
        return comment;
    }

    public int getPost_side() {
        return post_side;
    }

    /**
     * May return null, unlike the int getters, which return 0 when unset.
     */
    public String getStatus() {
        return status;
    }

    public int getSign() {
        return sign;
    }

    public int getPost() {
        return post;
    }

    public void setPost(int post) {

        this.post = post;
    }

    /**
     * Declared after its accessors, but it belongs with the other int limits.
     */
    public int post;
}
