/*
 * Holds the global icon settings among the skin configuration's other settings.
 */
package com.qianfanyun.skinlibrary.bean.config;

public class Other_setting {
    public Global_icon global_icon;

    public Global_icon getGlobal_icon() {
        return global_icon;
    }
}
