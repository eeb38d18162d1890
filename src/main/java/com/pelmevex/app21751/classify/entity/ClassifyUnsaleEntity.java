/*
 * Carries a response made of a return code ret, a message text and a DataBean whose only value is
 * the int on_sale.
 */
package com.pelmevex.app21751.classify.entity;

public class ClassifyUnsaleEntity {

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
     * on_sale defaults to 0 until set, so an unset payload reads the same as an explicit zero.
     */
    public static class DataBean {
        public int on_sale;

        public int getOn_sale() {
            return on_sale;
        }

        public void setOn_sale(int on_sale) {
            this.on_sale = on_sale;
        }
    }
}
