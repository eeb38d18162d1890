/*
 * Holds a reply with a status code (ret), its text and, in data, a list of GroupInfoEntity
 * entries. Its fields are public and also reachable through plain getters and setters.
 */
package com.pelmevex.app21751.classify.entity;

import java.util.List;

public class ClassifyGroupInfoEntity {
    public int ret;
    public String text;
    public List<GroupInfoEntity> data;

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

    public List<GroupInfoEntity> getData() {
        return data;
    }

    public void setData(List<GroupInfoEntity> data) {
        this.data = data;
    }
}
