/*
 * Carries the publish response: ret and text, plus a DataBean of four ints, get_new_refresh,
 * info_id, order_id and need_check, each with a getter and setter.
 */
package com.pelmevex.app21751.classify.entity;

/**
 * 发布成功回调
 */
public class PublishCallBackEntity {

    public DataBean data;
    public int ret;
    public String text;

    public DataBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * All four ints default to 0 until set, so a missing value cannot be told apart from an
     * explicit 0. Flags such as need_check are plain ints rather than booleans, so callers decide
     * by their own comparison which values count as set.
     */
    public static class DataBean {
        public int get_new_refresh;
        public int info_id;
        public int order_id;
        public int need_check;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getGet_new_refresh() {
            return get_new_refresh;
        }

        public int getInfo_id() {
            return info_id;
        }

        public int getNeed_check() {
            return need_check;
        }

        public void setGet_new_refresh(int get_new_refresh) {
            this.get_new_refresh = get_new_refresh;
        }

        public void setInfo_id(int info_id) {
            this.info_id = info_id;
        }

        public void setNeed_check(int need_check) {
            this.need_check = need_check;
        }
    }
}
