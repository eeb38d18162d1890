/*
 * Holds a person's home-page header: a UserBean with uid, username, avatar and signature, plus a
 * remark name, fans, follows and hot counts, a cover number and ip_city. Most fields have only
 * getters. remark_name, cover and the user's username, avatar and signature also have setters, so
 * these can be changed in place after loading.
 */
package com.pelmevex.app21751.entity.my;

/** The header of a person's home page. */
public class PersonHeadItemEntity {
    public UserBean user;
    public String remark_name;
    /**
     * fans, follows and hot are ints that read 0 when not sent.
     */
    public int fans;
    public int follows;
    public int hot;
    /** The built-in cover, 1 to 12; 0 is the first. */
    public int cover;
    /**
     * A string shown as sent; null when absent.
     */
    public String ip_city;

    public UserBean getUser() {
        return user;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public int getFans() {
        return fans;
    }

    public int getFollows() {
        return follows;
    }

    public int getHot() {
        return hot;
    }

    public int getCover() {
        return cover;
    }

    public void setCover(int cover) {
        this.cover = cover;
    }

    public String getIp_city() {
        return ip_city;
    }

    public static class UserBean {
        public int uid;
        public String username;
        public String avatar;
        public String signature;

        public int getUid() {
            return uid;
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

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
