package com.pelmevex.app21751.entity;

/**
 * An answer that carries only its result: ret 0 for success, else an error code with its message in text.
 */
public class BaseResultEntity {
    private int ret;
    private String text;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
