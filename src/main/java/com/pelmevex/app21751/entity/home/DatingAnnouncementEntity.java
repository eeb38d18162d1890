/*
 * Holds the dating page notice: an icon, its text and a show_close value, each with a getter and
 * setter.
 */
package com.pelmevex.app21751.entity.home;

/**
 * The notice at the top of the dating page.
 */
public class DatingAnnouncementEntity {
    private String icon;
    private String content;
    /**
     * An Integer rather than an int, so it can be null; unboxing a null into an int throws a
     * NullPointerException.
     */
    private Integer show_close;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getShow_close() {
        return show_close;
    }

    public void setShow_close(Integer show_close) {
        this.show_close = show_close;
    }
}
