/*
 * Privacy-check response envelope: ret and text give the outcome, and DataBean carries one
 * user_err_str message string.
 */
package com.pelmevex.app21751.entity.chat;

public class CheckChatPrivacyEntity {

    /**
     * ret : 0
     * text : 可以聊天
     * data : {"user_err_str":""}
     */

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
     * Static nested class, so it can be created without a CheckChatPrivacyEntity instance.
     */
    public static class DataBean {

        public String user_err_str;

        /**
         * Returned as stored, so it is null if the response omitted it.
         */
        public String getUser_err_str() {
            return user_err_str;
        }

        public void setUser_err_str(String user_err_str) {
            this.user_err_str = user_err_str;
        }
    }
}
