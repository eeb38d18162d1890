/*
 * Generic response wrapper carrying an integer ret, a text message and a payload of type T.
 */
package com.pelmevex.app21751.entity;

import java.io.Serializable;

/**
 * Marked Serializable, but serializing an instance fails at runtime if data holds an object that
 * is not serializable.
 */
public class BaseResponseEntity<T> implements Serializable {
    public int ret;
    public String text;
    public T data;

    public T getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "BaseResponseEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }
}
