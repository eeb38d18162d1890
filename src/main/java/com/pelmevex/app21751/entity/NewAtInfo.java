/*
 * Pairs a display name with a user id for one @ mention. The constructor takes the name first and
 * the id second, which is the reverse of the field order.
 */
package com.pelmevex.app21751.entity;

/**
 * 新版艾特类
 */

public class NewAtInfo {

    private int user_id;
    private String atName;

    public NewAtInfo(String atName, int user_id) {
        this.atName = atName;
        this.user_id = user_id;
    }

    public String getAtName() {
        return atName;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAtName(String atName) {
        this.atName = atName;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
