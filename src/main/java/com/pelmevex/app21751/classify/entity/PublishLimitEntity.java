/*
 * Carries a limit-check response: ret and text, plus a DataBean with two status and text pairs,
 * open_category_status with open_category_text and overate_status with overate_text. Each has a
 * plain getter and setter.
 */
package com.pelmevex.app21751.classify.entity;

public class PublishLimitEntity {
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
     * Each status is an int defaulting to 0 and each text a string defaulting to null. The class
     * ties no text to any status value, so reading a text, whatever its status says, may yield
     * null and needs a check before use.
     */
    public static class DataBean {

        public int open_category_status;
        public String open_category_text;
        public int overate_status;
        public String overate_text;

        public int getOpen_category_status() {
            return open_category_status;
        }

        public String getOpen_category_text() {
            return open_category_text;
        }

        public int getOverate_status() {
            return overate_status;
        }

        public String getOverate_text() {
            return overate_text;
        }

        public void setOpen_category_status(int open_category_status) {
            this.open_category_status = open_category_status;
        }

        public void setOpen_category_text(String open_category_text) {
            this.open_category_text = open_category_text;
        }

        public void setOverate_status(int overate_status) {
            this.overate_status = overate_status;
        }

        public void setOverate_text(String overate_text) {
            this.overate_text = overate_text;
        }
    }
}
