package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/**
 * A user as other entities carry it: id, avatar, name, follow state and page link.
 */
public class CommonUserEntity implements Serializable {
    private int user_id;
    private String avatar;
    private String username;
    /** 1 when the signed-in user follows this user, -1 when following doesn't apply. */
    private int is_followed;
    /** The link to the user's page. */
    private String direct;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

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
