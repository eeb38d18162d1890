/*
 * Serializable description of content to share: ids, title, link, body text, image, the optional
 * webview address and share word, and an optional WxParams bundle. Five overloaded constructors
 * grow the field set step by step. The last one takes webviewUrl, wxParams and shareWord in a
 * different order from the one before it, and it drops pid and redPacketStatus. Fields not passed
 * stay at Java defaults. userName, userAvatar and isUser are reachable only through setters or
 * direct writes.
 */
package com.pelmevex.app21751.entity.webview;

import com.pelmevex.app21751.entity.WxParams;

import java.io.Serializable;

public class ShareEntity implements Serializable {
    /**
     * Fixed version id for Java serialization. Changing it makes instances serialized under the
     * old value fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = -7987985944699258377L;
    public String tid;
    public String title;
    public String link;
    public String content;
    public String imageUrl;
    public String userName;
    public int from;

    public String webviewUrl;

    public String userAvatar;
    /**
     * userName, userAvatar and isUser are not taken by any constructor, so they start as null,
     * null and 0.
     */
    public int isUser;

    public String shareWord;

    /**
     * pid
     */
    public int pid;

    /**
     * 红包状态
     */
    public int redPacketStatus;

    /**
     * shareType and direct are the only values every non-empty constructor requires beyond the
     * basic text fields.
     */
    public int shareType;
    public String direct;

    /**
     * Serialized with the rest of the object. If a non-null value's class is not Serializable,
     * writing the ShareEntity throws NotSerializableException.
     */
    public WxParams wxParams;
    public String getTid() {
        return tid;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * Basic form: pid, redPacketStatus, webviewUrl, shareWord and wxParams keep their defaults.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int shareType, String direct) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.shareType = shareType;
        this.from = from;
        this.direct = direct;
    }

    /**
     * Adds pid and redPacketStatus, which sit between from and shareType in the parameter list.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int pid, int redPacketStatus, int shareType, String direct) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.pid = pid;
        this.redPacketStatus = redPacketStatus;
        this.shareType = shareType;
        this.direct = direct;
    }

    /**
     * Extends the ten-argument form with webviewUrl and then shareWord as the two trailing
     * strings.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int pid, int redPacketStatus, int shareType, String direct, String webviewUrl, String shareWord) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.pid = pid;
        this.redPacketStatus = redPacketStatus;
        this.shareType = shareType;
        this.direct = direct;
        this.webviewUrl = webviewUrl;
        this.shareWord = shareWord;
    }

    /**
     * Same as the twelve-argument form plus a trailing wxParams. Every field except userName,
     * userAvatar and isUser is set.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int pid, int redPacketStatus, int shareType, String direct, String webviewUrl, String shareWord, WxParams wxParams) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.pid = pid;
        this.redPacketStatus = redPacketStatus;
        this.shareType = shareType;
        this.direct = direct;
        this.webviewUrl = webviewUrl;
        this.shareWord = shareWord;
        this.wxParams = wxParams;
    }

    /**
     * Trailing order is webviewUrl, wxParams, shareWord, not the order of the thirteen-argument
     * form, and pid and redPacketStatus stay 0. A call with a null in the tenth position can match
     * either constructor, so check the argument order.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int shareType, String direct, String webviewUrl, WxParams wxParams, String shareWord) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.shareType = shareType;
        this.from = from;
        this.direct = direct;
        this.webviewUrl = webviewUrl;
        this.wxParams = wxParams;
        this.shareWord = shareWord;
    }

    /**
     * No-argument form leaves every field at its default.
     */
    public ShareEntity() {
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public int getPid() {

        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    public String getWebviewUrl() {
        return webviewUrl;
    }

    public void setWebviewUrl(String webviewUrl) {
        this.webviewUrl = webviewUrl;
    }

    public int getIsUser() {
        return isUser;
    }

    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public WxParams getWxParams() {
        return wxParams;
    }

    public void setWxParams(WxParams wxParams) {
        this.wxParams = wxParams;
    }

    @Override
    public String toString() {
        // Only string fields get quotes, and direct is printed without them. userName, userAvatar,
        // isUser, shareWord and wxParams are not printed.
        return "ShareEntity{" +
                "tid='" + tid + '\'' +
                ", title='" + title + '\'' +
                ", link='" + link + '\'' +
                ", content='" + content + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", from=" + from +
                ", webviewUrl='" + webviewUrl + '\'' +
                ", pid=" + pid +
                ", redPacketStatus=" + redPacketStatus +
                ", shareType=" + shareType +
                ", direct=" + direct +
                '}';
    }
}
