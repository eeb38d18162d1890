package com.pelmevex.app21751.entity.home;

/**
 * The notice at the top of the dating page.
 */
public class DatingAnnouncementEntity {
    private String icon;
    private String content;
    private Integer show_close;

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public Integer getShow_close() {
        return show_close;
    }
}
