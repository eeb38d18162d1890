package com.pelmevex.app21751.entity.common;

import java.io.Serializable;

/**
 * An attached picture or video: its address, thumbnail and size.
 */
public class CommonAttachEntity implements Serializable {

    private String url;
    private String thumb_url;
    private int width;
    private int height;
    /** A video's address to play (url is then its file). */
    private String play_url;

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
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

    /** 0 a picture, 1 a video. */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
