/*
 * Serializable holder for an access token string and an integer expire value, with getters,
 * setters and a toString that prints both.
 */
package com.pelmevex.app21751.entity;

import java.io.Serializable;

public class AccessTokenEntity implements Serializable {
    public int expire;

    public int getExpire() {
        return expire;
    }

    public String getToken() {
        return token;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints the token in full, quoted, followed by expire.
        return "AccessTokenEntity{" +
                "token='" + token + '\'' +
                ", expire=" + expire +
                '}';
    }

    public String token;
}
