/*
 * Holds a packet's name, id, open state, scheme, envelope id and source.
 */
package com.pelmevex.app21751.entity;

public class RedPacketJsEntity {
    public String packetName;
    /**
     * Defaults to an empty string, so getScheme returns non-null unless null is set explicitly.
     */
    public String scheme = "";
    public int packetId;
    /**
     * Starts false and user_envelope_id starts at 0, so a fresh instance reads as not opened with
     * no envelope.
     */
    public boolean isOpen = false;
    public int user_envelope_id = 0;
    public String source;

    public int getUser_envelope_id() {
        return user_envelope_id;
    }

    public void setUser_envelope_id(int user_envelope_id) {
        this.user_envelope_id = user_envelope_id;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getPacketId() {
        return packetId;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }

    /**
     * Returns null until set, as does getSource; neither has a default.
     */
    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {

        return source;
    }
}
