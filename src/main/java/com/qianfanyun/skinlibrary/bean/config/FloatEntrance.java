package com.qianfanyun.skinlibrary.bean.config;

/**
 * A floating entrance a tab page may show over its content.
 */
public class FloatEntrance {
}
