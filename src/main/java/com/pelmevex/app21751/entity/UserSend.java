package com.pelmevex.app21751.entity;

/**
 * Where the signed-in user stands in a gift ranking.
 */
public class UserSend {
    private String rank;
    private String avatar;
    private String username;

    public String getRank() {
        return rank;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }
}
