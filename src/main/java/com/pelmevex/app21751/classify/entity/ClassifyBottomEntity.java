/*
 * Serializable so it can travel in a Bundle under bottomEntity to ClassifyManagerFragment and
 * ClassifyRefreshFragment. Those fragments show its title and send its info_id with refresh, pin
 * and pin-place requests.
 */
package com.pelmevex.app21751.classify.entity;

import java.io.Serializable;

/**
 * The post a manage sheet acts on, and where it stands in its list.
 */
public class ClassifyBottomEntity implements Serializable {
    /**
     * The id that every request in ClassifyRefreshFragment sends.
     */
    public int info_id;
    public String title;
    public int position;
    public int index;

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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
