/*
 * Wraps a response made of a ret code, a text message and a DataEntity that holds one link string.
 * Both the outer class and DataEntity are Serializable, and every member is a plain getter or
 * setter.
 */
package com.pelmevex.app21751.entity;

import java.io.Serializable;

public class CloudDataEntity implements Serializable {

    /**
     * link : https://cloud.example/video/cloud/index
     */

    private DataEntity data;
    /**
     * ret is 0 until set.
     */
    private int ret;
    private String text;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataEntity implements Serializable {
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
