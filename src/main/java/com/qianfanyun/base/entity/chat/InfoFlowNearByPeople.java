package com.qianfanyun.base.entity.chat;

/**
 * A person nearby, with the distance as the server writes it ("6258.06m").
 */
public class InfoFlowNearByPeople {
    public int uid;
    public String avatar;
    public String nickname;
    public boolean followed;
    public boolean self;
    public String v;
    public String distance;
}
