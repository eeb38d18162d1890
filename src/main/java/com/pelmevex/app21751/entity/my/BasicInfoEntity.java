package com.pelmevex.app21751.entity.my;

import java.io.Serializable;

/** The basic facts of a dating profile. */
public class BasicInfoEntity implements Serializable {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
