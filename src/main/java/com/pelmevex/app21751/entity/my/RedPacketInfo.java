/*
 * Holds one packet's display and state data: ids, a name, brand logo and description, cover and
 * notice text, an int status and an isOpen flag. source and scheme start as empty strings, so
 * their getters return "" rather than null unless a setter stores null. The other String fields
 * start as null.
 */
package com.pelmevex.app21751.entity.my;

public class RedPacketInfo {
    /**
     * packetId and user_envelope_id are separate int ids, and both read as 0 until set.
     */
    private int packetId;
    private String packetName;
    private String source = "";
    private String scheme = "";
    private String brand_logo;
    private String brand_desc;
    /**
     * status is stored without a range check, so any int passed to setStatus is kept.
     */
    private int status;
    private int user_envelope_id;
    private String cover;
    private String notice;
    /**
     * The getter isOpen() and setter setOpen() follow JavaBeans naming for a property called open,
     * and the explicit false matches the default value.
     */
    private boolean isOpen = false;

    public int getPacketId() {
        return packetId;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public void setBrand_desc(String brand_desc) {
        this.brand_desc = brand_desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUser_envelope_id() {
        return user_envelope_id;
    }

    public void setUser_envelope_id(int user_envelope_id) {
        this.user_envelope_id = user_envelope_id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
