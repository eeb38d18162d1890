package com.pelmevex.app21751.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * One of my moments (or the moment I replied to, with my reply as its content).
 */
public class MyPublishPaiEntity implements Serializable {
    public int id;
    public String content;
    /** Seconds since the epoch. */
    public String dateline;
    public List<PaiImageEntity> images;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public List<PaiImageEntity> getImages() {
        return images;
    }

    public void setImages(List<PaiImageEntity> images) {
        this.images = images;
    }
}
