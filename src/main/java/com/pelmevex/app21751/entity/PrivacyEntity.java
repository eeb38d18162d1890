/*
 * Serializable holder for two integer settings, user_list_who and user_list_how_long.
 */
package com.pelmevex.app21751.entity;

import java.io.Serializable;

public class PrivacyEntity implements Serializable {
    /**
     * Fixed so serialized instances stay readable as long as the fields do not change.
     */
    public static final long serialVersionUID = -1408372978426486075L;

    public int user_list_who;
    public int user_list_how_long;

    public int getUser_list_how_long() {
        return user_list_how_long;
    }

    public int getUser_list_who() {
        return user_list_who;
    }

    public void setUser_list_how_long(int user_list_how_long) {
        this.user_list_how_long = user_list_how_long;
    }

    public void setUser_list_who(int user_list_who) {
        this.user_list_who = user_list_who;
    }
}
