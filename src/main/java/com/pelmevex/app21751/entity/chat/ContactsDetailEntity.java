/*
 * Holds one contact's uid, nickname and avatar; being Serializable, it can travel in an Intent or
 * Bundle.
 */
package com.pelmevex.app21751.entity.chat;

import java.io.Serializable;

/**
 * A person of the contact list.
 */
public class ContactsDetailEntity implements Serializable {
    public int uid;
    public String nickname;
    public String avatar;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
