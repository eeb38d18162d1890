package com.pelmevex.app21751.entity.my;

import java.io.Serializable;

/**
 * A picture of a moment: its address (or a drawable's numeric id) and size.
 */
public class PaiImageEntity implements Serializable {
    public String url;
    public String w;
    public String h;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }
}
