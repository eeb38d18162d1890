package com.qianfanyun.skinlibrary.bean.config;

/** The centre of a top bar: a title in a colour ("#RRGGBB"). */
public class Center {

    private String title;
    private String title_color;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_color() {
        return title_color;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }
}
