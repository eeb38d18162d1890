/*
 * Holds a display title block as plain values: a title, an int style, int show and status flags,
 * and description text with a direct string. It implements Serializable so instances can go
 * through Java object serialization.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a field makes previously serialized copies fail to read back.
 */
public class InfoFlowTitleModelEntity implements Serializable {

    /**
     * Every field is public as well as having a getter and setter, so callers can write values
     * directly without passing through a setter.
     */
    public String desc_content;
    public int desc_status;
    public String desc_direct;
    public int show_title;
    public String title;
    public int style;

    public String getDesc_content() {
        return desc_content;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public String getDesc_direct() {
        return desc_direct;
    }

    public int getShow_title() {
        return show_title;
    }

    public String getTitle() {
        return title;
    }

    public int getStyle() {
        return style;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public void setDesc_direct(String desc_direct) {
        this.desc_direct = desc_direct;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
