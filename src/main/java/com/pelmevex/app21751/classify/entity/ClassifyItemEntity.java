/*
 * A serializable bean for one post as lists receive it. HomeOneImageAdapter shows its title and
 * cover and passes direct to CommonUtils.openDirect on a tap. All fields are private and reachable
 * only through getters and setters, and any value not set stays at its Java default: null, false
 * or 0.
 */
package com.pelmevex.app21751.classify.entity;

import java.io.Serializable;

/**
 * A classified post in a list: its title, picture, the link it opens, its fields as listed (price,
 * address, tags, images), its category and whether it is pinned.
 */
public class ClassifyItemEntity implements Serializable {

    private int info_id;
    private String title;
    private String cover;
    /**
     * The value opened on a tap in HomeOneImageAdapter; link is held separately and is not read
     * there.
     */
    private String direct;
    private String link;
    private VarInListEntity varInList;
    private boolean clicked;
    /**
     * Typed Object, so the bean accepts whatever shape this value has, and callers must check its
     * type before use.
     */
    private Object redpackage;
    /**
     * CategoryBean implements Serializable because serializing an item with a non-null category
     * would otherwise throw NotSerializableException.
     */
    private CategoryBean category;
    private boolean top_effective;
    private String operate_time;
    private int done;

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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public VarInListEntity getVarInList() {
        return varInList;
    }

    public void setVarInList(VarInListEntity varInList) {
        this.varInList = varInList;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public Object getRedpackage() {
        return redpackage;
    }

    public void setRedpackage(Object redpackage) {
        this.redpackage = redpackage;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public boolean isTop_effective() {
        return top_effective;
    }

    public void setTop_effective(boolean top_effective) {
        this.top_effective = top_effective;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public void setOperate_time(String operate_time) {
        this.operate_time = operate_time;
    }

    public int getDone() {
        return done;
    }

    public void setDone(int done) {
        this.done = done;
    }

    /** The category the post is in. */
    public static class CategoryBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
