package com.pelmevex.app21751.classify.entity;

import java.io.Serializable;

/**
 * A classified post in a list: its title, picture and the link it opens.
 */
public class ClassifyItemEntity implements Serializable {

    private int info_id;
    private String title;
    private String cover;
    private String direct;

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
