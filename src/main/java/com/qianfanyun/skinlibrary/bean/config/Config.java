package com.qianfanyun.skinlibrary.bean.config;

/** The site's look, as the skin configuration gives it. */
public class Config {
    public Other_setting other_setting;

    public Other_setting getOther_setting() {
        return other_setting;
    }
}
