/*
 * A mutable holder for one kept account: id, uid, user name, avatar and token. Each has a getter
 * and a setter, and the object is filled by the full constructor or field by field.
 */
package com.wangjing.dbhelper.model;

/**
 * An account signed in on this device, kept so the user can switch back to it with its session token.
 */
public class UserLoginEntity {
    private Long id;
    private int uid;
    /**
     * Spelled userName here but username in UserDataEntity, so copying a user between the two
     * types has to map this field by hand.
     */
    private String userName;
    private String avatar;
    private String token;

    public UserLoginEntity() {
    }

    /**
     * Argument order matches field order; userName, avatar and token are all Strings, so
     * misplacing one still compiles.
     */
    public UserLoginEntity(Long id, int uid, String userName, String avatar, String token) {
        this.id = id;
        this.uid = uid;
        this.userName = userName;
        this.avatar = avatar;
        this.token = token;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
