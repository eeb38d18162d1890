/*
 * Holds a user header as a standalone Serializable bean: avatar, username, signature, an is_vip
 * int, a direct link and a list of tag strings.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import java.util.List;
import java.io.Serializable;

public class InfoFlowUserHeaderEntity implements Serializable {

    public String avatar;
    public String username;
    public String signature;
    /**
     * An int, so values other than 0 and 1 are kept as given.
     */
    public int is_vip;
    public String direct;
    /**
     * getTags and setTags pass this list reference through without copying. It is null until set,
     * so readers must allow for a missing list.
     */
    public List<String> tags;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
