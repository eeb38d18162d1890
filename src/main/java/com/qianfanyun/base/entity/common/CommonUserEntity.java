package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/**
 * A user as other entities carry it: id and avatar.
 */
public class CommonUserEntity implements Serializable {
    private int user_id;
    private String avatar;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
