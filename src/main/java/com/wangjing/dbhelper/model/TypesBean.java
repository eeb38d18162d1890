/*
 * Holds a board's thread type, its id and name, with a selection flag.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A thread type (theme) of a board.
 */
public class TypesBean implements Serializable {
    public int typeid;
    public String typename;
    /**
     * The only field with a setter; the others are written straight to their public fields.
     */
    public boolean select;

    public int getTypeid() {
        return typeid;
    }

    public String getTypename() {
        return typename;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
