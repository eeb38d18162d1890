/*
 * Serializable, together with its children list, so a whole sub-tree can be put into an Intent, as
 * ClassifyChildActivity expects under CHILD_DATA.
 */
package com.pelmevex.app21751.classify.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A category a post can be published in; children are its sub-categories.
 */
public class CategoryDetailEntity implements Serializable {
    /**
     * Kept as text; ClassifyChildActivity parses it to an int and uses 0 when it is empty.
     */
    public String id;
    public String name;
    public String logo;
    public int allow_link;
    /**
     * Declared as ArrayList so the list can travel as a Serializable extra and be cast back to
     * ArrayList on the receiving side.
     */
    public ArrayList<CategoryDetailEntity> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getAllow_link() {
        return allow_link;
    }

    public void setAllow_link(int allow_link) {
        this.allow_link = allow_link;
    }

    public ArrayList<CategoryDetailEntity> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<CategoryDetailEntity> children) {
        this.children = children;
    }
}
