/*
 * Wraps a result made of an int ret code, a text message and a list of
 * PaiParticipateActivityEntity items, each with a plain getter and setter.
 */
package com.pelmevex.app21751.entity.pai;

import com.pelmevex.app21751.entity.pai.PaiParticipateActivityEntity;

import java.util.List;

public class PaiParticipateActivityEntityData {

    private int ret;
    private String text;
    /**
     * data stays null until setData is called, so callers should check it before iterating.
     */
    private List<PaiParticipateActivityEntity> data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public List<PaiParticipateActivityEntity> getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(List<PaiParticipateActivityEntity> data) {
        this.data = data;
    }
}
