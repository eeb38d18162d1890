/*
 * Holds the reply for my posts: a status code and text at the top, and in data both the page of
 * posts and the per-state counters.
 */
package com.pelmevex.app21751.classify.entity;

import java.util.List;

/**
 * A page of my posts in one state, and how many of my posts are in each state.
 */
public class MyClassifyEntity {
    public int ret;
    public String text;
    public DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the two parts of data: list holds the posts of the page and count holds the
     * ClassifyCountExt totals. Either may be null if the reply leaves it out.
     */
    public static class DataBean {
        public List<ClassifyItemEntity> list;
        public ClassifyCountExt count;

        public List<ClassifyItemEntity> getList() {
            return list;
        }

        public void setList(List<ClassifyItemEntity> list) {
            this.list = list;
        }

        public ClassifyCountExt getCount() {
            return count;
        }

        public void setCount(ClassifyCountExt count) {
            this.count = count;
        }
    }
}
