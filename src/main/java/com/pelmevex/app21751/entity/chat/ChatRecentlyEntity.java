/*
 * Represents one entry in a recent-chat list: an id, name, avatar, index letter, a selection flag
 * and a chat type. The getters for the four string fields return "" instead of null. The class is
 * Serializable, so an instance can be written into an Intent or Bundle.
 */
package com.pelmevex.app21751.entity.chat;

import java.io.Serializable;

public class ChatRecentlyEntity implements Serializable {

        public String uid; //string 用户id
        public String userName; //string 用户昵称
        public String userAvatar; //string 用户头像
        public String letter; // string 索引字母
    public int isChoose;// 是否选中
    public int chatType;//消息类型 1群聊 0单聊

    /**
     * Leaves chatType at 0 and letter null, although getLetter still returns "".
     */
    public ChatRecentlyEntity(String uid, String userName, String userAvatar) {
        this.uid = uid;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }

    public int getChatType() {
        return chatType;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public String getLetter() {
        return letter!=null?letter:"";
    }

    public String getUid() {
        return uid!=null?uid:"";
    }

    public String getUserAvatar() {
        return userAvatar!=null?userAvatar:"";
    }

    public String getUserName() {
        return userName!=null?userName:"";
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Works like the three-argument constructor but also sets chatType; for example, 1 marks a
     * group entry according to the field's note.
     */
    public ChatRecentlyEntity(String uid, String userName, String userAvatar, int chatType) {
        this.uid = uid;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.chatType = chatType;
    }
}
