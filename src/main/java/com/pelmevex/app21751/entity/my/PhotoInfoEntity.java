/*
 * Holds one photo of a dating profile: url and big_url, an int width and height, a video_url and a
 * maskStatus. Each field is private with a getter and setter, and the class is Serializable.
 */
package com.pelmevex.app21751.entity.my;

import java.io.Serializable;

/** The photo of a dating profile. */
public class PhotoInfoEntity implements Serializable {
    private String url;
    /**
     * Set independently of url, so nothing keeps the two addresses in step.
     */
    private String big_url;
    /**
     * width and height read 0 when not sent, so any aspect ratio computed from them must guard
     * against dividing by 0.
     */
    private int width;
    private int height;
    private String video_url;
    /** How the album may be seen (1: beyond the first photo only as the viewer's status allows, 3: all). */
    private int maskStatus;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getMaskStatus() {
        return maskStatus;
    }

    public void setMaskStatus(int maskStatus) {
        this.maskStatus = maskStatus;
    }
}
