package com.pelmevex.app21751.entity.packet;

import java.io.Serializable;

/**
 * A red packet about to be sent: to one user or to a group, by id, with its wish text.
 */
public class SendPacketEntity implements Serializable {

    /** Where the packet goes: a one-to-one chat or a group chat. */
    public enum RedPacketTargetType {
        PERSON, GROUP
    }

    private RedPacketTargetType targetType;
    private int targetId;
    private String packetMsg;

    public SendPacketEntity(RedPacketTargetType targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public RedPacketTargetType getTargetType() {
        return targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    public String getPacketMsg() {
        return packetMsg;
    }

    public void setPacketMsg(String packetMsg) {
        this.packetMsg = packetMsg;
    }
}
