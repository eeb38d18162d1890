/*
 * Serves as a shared item type: several modules use it directly as their item, and
 * InfoFlowPictureMixEntity.ItemsBean extends it. Unlike most item beans here, its fields are
 * private, so other code reaches them only through the getters and setters.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * An article or link: title, a summary line, its pictures, and the link it opens.
 */
public class InfoFlowListEntity implements Serializable {

    private int id;
    private String title;
    private String desc;
    /**
     * getImages returns this same list object, not a copy, so changes made through it show in the
     * entity. It is null until set.
     */
    private List<String> images;
    private String direct;
    private int need_login;
    /**
     * Kept separate from id. As an int field it defaults to 0 when never set.
     */
    private int advert_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getNeed_login() {
        return need_login;
    }

    public void setNeed_login(int need_login) {
        this.need_login = need_login;
    }

    public int getAdvert_id() {
        return advert_id;
    }

    public void setAdvert_id(int advert_id) {
        this.advert_id = advert_id;
    }
}
