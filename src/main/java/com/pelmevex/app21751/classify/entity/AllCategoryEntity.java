/*
 * Holds a reply listing categories: a status code (ret), its text, and the top-level categories in
 * data, each of which may carry sub-categories in children.
 */
package com.pelmevex.app21751.classify.entity;

import java.util.List;

public class AllCategoryEntity {
    public int ret;
    public String text;
    public List<CategoryDetailEntity> data;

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

    public List<CategoryDetailEntity> getData() {
        return data;
    }

    public void setData(List<CategoryDetailEntity> data) {
        this.data = data;
    }
}
