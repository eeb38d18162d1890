/*
 * Plain data holder pairing an integer ret code and a text string with a nested DataEntity that
 * carries one integer allow value. Its fields are public, so callers can use them directly as well
 * as through the getters and setters.
 */
package com.pelmevex.app21751.entity.webview;

public class DomainEntity {

    public int ret;
    public DataEntity data;
    public String text;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Declared static, so a DataEntity can be built without an enclosing DomainEntity instance.
     */
    public static class DataEntity {

        public int allow;

        public int getAllow() {
            return allow;
        }

        public void setAllow(int allow) {
            this.allow = allow;
        }
    }
}
