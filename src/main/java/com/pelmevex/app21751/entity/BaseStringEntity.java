/*
 * Response wrapper shaped like BaseResponseEntity, except its data is always a plain String and
 * the class is not Serializable.
 */
package com.pelmevex.app21751.entity;

public class BaseStringEntity {
    public int ret;
    public String text,data;

    public String getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
