package com.pelmevex.app21751.classify.entity;

import java.io.Serializable;

/**
 * A named field of a post and its value as shown.
 */
public class ValueEntity implements Serializable {
    public String name;
    public String val;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
