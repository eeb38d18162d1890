package com.qianfanyun.skinlibrary.bean.config;

/** An icon (a drawable or mipmap name) in a tint colour that opens a link. */
public class Entrance {

    private String icon;
    private String direct;
    private String tintColor;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getTintColor() {
        return tintColor;
    }

    public void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }
}
