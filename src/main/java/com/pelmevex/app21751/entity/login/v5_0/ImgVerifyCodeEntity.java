/*
 * Carries a sessKey string, a captcha string and an int open together, each read and written
 * through its own getter and setter with no checks.
 */
package com.pelmevex.app21751.entity.login.v5_0;

public class ImgVerifyCodeEntity {

    private String sessKey;
    private String captcha;
    /**
     * open defaults to 0 until setOpen is called.
     */
    private int open;

    public String getSessKey() {
        return sessKey;
    }

    public String getCaptcha() {
        return captcha;
    }

    public int getOpen() {
        return open;
    }

    public void setSessKey(String sessKey) {
        this.sessKey = sessKey;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setOpen(int open) {
        this.open = open;
    }
}
