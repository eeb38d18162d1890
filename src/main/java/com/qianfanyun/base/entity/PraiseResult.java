/*
 * Carries the like count after a praise, kept as the string the server sends.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * The like count after a praise.
 */
public class PraiseResult implements Serializable {
    private String like_num;

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }
}
