/*
 * Describes what the current user may do in a chat. It covers whether the group is closed, whether
 * the user may speak, which media may be sent, the member count, follow relations and notice
 * settings. Only getForbid_reason turns a null into an empty string. show_name and user_forbid are
 * returned as stored and may be null.
 */
package com.pelmevex.app21751.entity.chat;

public class ChatPermissionEntity  {

    public int is_close;//圈子是否关闭 0否 1是(仅供私信使用,其它不用)
    public String forbid_reason;//禁止群聊原因。当is_forbid=1时，为没有权限发言，为2时为不在群聊内

    public int is_forbid; //0 允许发言，1 禁言 ，2 被移除圈子，3圈子已关闭 '
    public String show_name;//'接口显示的圈子名'
    public int user_num;// 群成员数量;
    public int support_media;//  '0不支持发送图片视频，1支持发送图片, 2支持发送图片视频
    public String user_forbid; // '单个用户禁言文字提示'
    public int users_relative;//对方与自己的关系 0不是关注和粉丝 1是关注 2是粉丝3互相关注
    public int me_relative;//群成员与群主关系 1是关注群主，2是粉丝3是互相关注


    public int ignore_notice;//圈子消息免广
    public int gid;//圈子id

    /**
     * A null becomes "", so callers can show or compare the reason without a null check. An empty
     * string is returned unchanged.
     */
    public String getForbid_reason() {
        return forbid_reason!=null?forbid_reason:"";
    }

    public int getGid() {
        return gid;
    }

    public int getIgnore_notice() {
        return ignore_notice;
    }

    public int getIs_close() {
        return is_close;
    }

    /**
     * Returns the raw code; values outside 0 to 3 are not rejected.
     */
    public int getIs_forbid() {
        return is_forbid;
    }

    public int getMe_relative() {
        return me_relative;
    }

    /**
     * Returns null if the response omitted the name.
     */
    public String getShow_name() {
        return show_name;
    }

    public int getSupport_media() {
        return support_media;
    }

    /**
     * Unlike getForbid_reason, this getter has no null fallback.
     */
    public String getUser_forbid() {
        return user_forbid;
    }

    public int getUser_num() {
        return user_num;
    }

    public int getUsers_relative() {
        return users_relative;
    }

    public void setForbid_reason(String forbid_reason) {
        this.forbid_reason = forbid_reason;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setIgnore_notice(int ignore_notice) {
        this.ignore_notice = ignore_notice;
    }

    public void setIs_close(int is_close) {
        this.is_close = is_close;
    }

    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }

    public void setMe_relative(int me_relative) {
        this.me_relative = me_relative;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public void setSupport_media(int support_media) {
        this.support_media = support_media;
    }

    public void setUser_forbid(String user_forbid) {
        this.user_forbid = user_forbid;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public void setUsers_relative(int users_relative) {
        this.users_relative = users_relative;
    }

}
