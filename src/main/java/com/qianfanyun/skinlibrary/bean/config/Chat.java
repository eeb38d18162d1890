package com.qianfanyun.skinlibrary.bean.config;

/** Chat switches of the site's look: say_hi 1 shows the greeting entry. */
public class Chat {
    public int say_hi;

    public int getSay_hi() {
        return say_hi;
    }
}
