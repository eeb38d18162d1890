package com.qianfanyun.skinlibrary;

import android.content.Context;

import com.qianfanyun.skinlibrary.bean.config.Config;

/** The site's skin configuration; none ships with this app, so each of its switches is off. */
public class ConfigProvider {
    private static ConfigProvider instance;

    private final Config config = new Config();

    public static synchronized ConfigProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigProvider();
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }
}
