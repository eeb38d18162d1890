/*
 * Carries ret and text like BaseResultEntity, without extending it, plus a DataBean with the token
 * and its expiry.
 */
package com.pelmevex.app21751.entity.baiduflow;

/**
 * The news feed's access token and when it expires (seconds since 1970).
 */
public class AccessTokenModel {
    private int ret;
    private String text;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        /**
         * A long, so second counts beyond int's range still fit.
         */
        private long expire;

        public String getToken() {
            return token;
        }

        public long getExpire() {
            return expire;
        }
    }
}
