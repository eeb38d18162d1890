/*
 * Carries a response made of a return code ret, a message text and data as a plain list of
 * strings; the list is stored and returned as the same reference.
 */
package com.pelmevex.app21751.classify.entity;

import java.util.List;

public class FuzzySearchEntity {

    public List<String> data;
    public int             ret;
    public String          text;

    public List<String> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
