package com.pelmevex.app21751.entity.home;

/**
 * How a special topic is shared: its title, link, description, picture and in-app link.
 */
public class HomeSubjectShareEntity {
    public String title;
    public String url;
    public String desc;
    public String img;
    public String direct;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getDirect() {
        return direct;
    }
}
