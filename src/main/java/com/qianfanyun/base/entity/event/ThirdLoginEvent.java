package com.qianfanyun.base.entity.event;

/**
 * A third-party account authorized in a web page, for the screen that opened the page (from).
 */
public class ThirdLoginEvent {
    private final String from;
    private final String openId;
    private final String unionId;
    private final String loginType;
    private final String nickname;

    public ThirdLoginEvent(String from, String openId, String unionId, String loginType, String nickname) {
        this.from = from;
        this.openId = openId;
        this.unionId = unionId;
        this.loginType = loginType;
        this.nickname = nickname;
    }

    public String getFrom() {
        return from;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    /** The ShareSDK platform name: QQ, Wechat or SinaWeibo. */
    public String getLoginType() {
        return loginType;
    }

    public String getNickname() {
        return nickname;
    }
}
