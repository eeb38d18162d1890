package com.pelmevex.app21751.entity.pai;

/**
 * One participant of a topic and the number of moments they posted in it.
 */
public class PaiParticipateActivityEntity {
    public int user_id;
    public String username;
    public String avatar;
    public int num;

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getNum() {
        return num;
    }
}
