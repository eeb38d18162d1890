package com.qianfanyun.skinlibrary.bean.config;

/** The left part of a top bar. */
public class Left {

    /** 100 shows a back button; any other option shows the signed-in user's avatar. */
    private int left_option;

    public int getLeft_option() {
        return left_option;
    }

    public void setLeft_option(int left_option) {
        this.left_option = left_option;
    }
}
