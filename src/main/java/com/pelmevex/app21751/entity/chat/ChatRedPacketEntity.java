/*
 * Holds the state of one red packet chat message. It records the target type and id, the packet id
 * and status, the message and failure texts, and the sender's name, avatar and uid, plus eid and a
 * message id. The full constructor sets everything except eid and emMessageId, which are filled
 * later through setters. The empty constructor leaves every field at its default. The string
 * getters return "" for null, except getEmMessageId, which returns the raw value.
 */
package com.pelmevex.app21751.entity.chat;

import com.pelmevex.app21751.entity.packet.SendPacketEntity;

public class ChatRedPacketEntity {

    public SendPacketEntity.RedPacketTargetType targetType;//发包到单聊还是群聊
    public int targetId;//type:1群聊。0:单聊  Int 目标id
    public int pid;//红包id
    /**
     * Stored as a raw int with no validation.
     */
    public int status; //状态
    public String eid;//加密串

    public String userName;
    public String userAvatar;

    public String   msg; //文字消息
    //未领取还是失败的对象需要存两个状态过来
    public String   failureMsg;//失败的消息
    public int   uid; //发包用户id(对方)
    public String emMessageId;

    /**
     * The arguments come in a different order from the fields: userName and userAvatar follow
     * failureMsg, and uid comes last.
     */
    public ChatRedPacketEntity(SendPacketEntity.RedPacketTargetType targetType, int targetId, int pid, int status, String msg, String failureMsg, String userName, String userAvatar, int uid) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.pid = pid;
        this.status = status;
        this.msg = msg;
        this.failureMsg = failureMsg;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.uid = uid;
    }

    /**
     * targetType stays null after this constructor, so code reading getTargetType must handle
     * null.
     */
    public ChatRedPacketEntity() {
    }

    public String getEid() {
        return eid!=null?eid:"";
    }

    /**
     * Has no null fallback, unlike the other string getters.
     */
    public String getEmMessageId() {
        return emMessageId;
    }

    public String getFailureMsg() {
        return failureMsg!=null?failureMsg:"";
    }

    public String getMsg() {
        return msg!=null?msg:"";
    }

    public int getPid() {
        return pid;
    }

    public int getStatus() {
        return status;
    }

    public int getTargetId() {
        return targetId;
    }

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public int getUid() {
        return uid;
    }

    public String getUserAvatar() {
        return userAvatar!=null?userAvatar:"";
    }

    public String getUserName() {
        return userName!=null?userName:"";
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setEmMessageId(String emMessageId) {
        this.emMessageId = emMessageId;
    }

    public void setFailureMsg(String failureMsg) {
        this.failureMsg = failureMsg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(SendPacketEntity.RedPacketTargetType targetType) {
        this.targetType = targetType;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
