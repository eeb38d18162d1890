/*
 * Holds a ret code, a text and a list of MyPublishPaiEntity. Only ret and data have getters, so
 * text is read as a public field.
 */
package com.pelmevex.app21751.entity.my;

import java.util.List;

/**
 * A page of my moments.
 */
public class ResultMyPublishPaiEntity {
    public int ret;
    public String text;
    public List<MyPublishPaiEntity> data;

    public int getRet() {
        return ret;
    }

    public List<MyPublishPaiEntity> getData() {
        return data;
    }
}
