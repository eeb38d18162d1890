package com.pelmevex.app21751.entity.live;

import java.io.Serializable;

/**
 * A user in a ranking row (rewarders, givers): ids, picture and the row's texts; an empty one ends
 * the row with its count.
 */
public class userBean implements Serializable {
    public Integer user_id;
    public Integer uid;
    public String avatar;
    public String username;
    public String gender;
    public String level;
    public String vip;
    public String num;
    public String desc;
    public String direct;
    public String time;

    public userBean(Integer user_id, Integer uid, String avatar, String username, String gender, String level, String vip,
                    String num, String desc, String direct, String time) {
        this.user_id = user_id;
        this.uid = uid;
        this.avatar = avatar;
        this.username = username;
        this.gender = gender;
        this.level = level;
        this.vip = vip;
        this.num = num;
        this.desc = desc;
        this.direct = direct;
        this.time = time;
    }

    public String getAvatar() {
        return avatar;
    }
}
