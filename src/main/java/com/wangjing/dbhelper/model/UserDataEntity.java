/*
 * A mutable holder for the signed-in user's record, where each field has a getter and a setter and
 * the full constructor fills all eleven at once. id and uid are separate fields: id is a boxed
 * Long that may be null, and uid is a primitive int.
 */
package com.wangjing.dbhelper.model;

/**
 * The signed-in user as the server sends it (user/login) and the app keeps it, with the session token.
 */
public class UserDataEntity {
    /**
     * Boxed, so it stays null until set, unlike uid.
     */
    private Long id;
    /**
     * A primitive int, so it reads 0 when the no-argument constructor was used and nothing set it.
     */
    private int uid;
    private String username;
    private String avatar;
    private String phone;
    private String email;
    private String country;
    private String intelCode;
    private String sign;
    /**
     * An int, unlike avatar, which is a String.
     */
    private int cover;
    private String token;

    /**
     * Leaves every object field null and both ints 0, so readers must check for null before use.
     */
    public UserDataEntity() {
    }

    /**
     * Arguments follow field order, and most of them are Strings, so swapping two of them, for
     * example phone and email, still compiles and stores each value in the other field.
     */
    public UserDataEntity(Long id, int uid, String username, String avatar, String phone, String email,
                          String country, String intelCode, String sign, int cover, String token) {
        this.id = id;
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.phone = phone;
        this.email = email;
        this.country = country;
        this.intelCode = intelCode;
        this.sign = sign;
        this.cover = cover;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getIntelCode() {
        return intelCode;
    }

    public void setIntelCode(String intelCode) {
        this.intelCode = intelCode;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getCover() {
        return cover;
    }

    public void setCover(int cover) {
        this.cover = cover;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
