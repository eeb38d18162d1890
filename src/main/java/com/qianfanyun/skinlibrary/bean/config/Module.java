package com.qianfanyun.skinlibrary.bean.config;

/** The look of a home tab's top bar: its left, centre and right parts. */
public class Module {

    private Left left;
    private Center center;
    private Right right;

    public Left getLeft() {
        return left;
    }

    public void setLeft(Left left) {
        this.left = left;
    }

    public Center getCenter() {
        return center;
    }

    public void setCenter(Center center) {
        this.center = center;
    }

    public Right getRight() {
        return right;
    }

    public void setRight(Right right) {
        this.right = right;
    }
}
