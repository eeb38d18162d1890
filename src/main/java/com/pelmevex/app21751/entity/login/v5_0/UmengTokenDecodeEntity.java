/*
 * Groups a mobile number, a username, a record id string and an int has_account value into one
 * mutable holder with plain getters and setters and no validation.
 */
package com.pelmevex.app21751.entity.login.v5_0;

public class UmengTokenDecodeEntity {

    private String mobile;
    private String username;
    private String umeng_record_id;
    /**
     * has_account stays 0 until set, because int fields default to zero.
     */
    private int has_account;

    public String getMobile() {
        return mobile;
    }

    public String getUsername() {
        return username;
    }

    public String getUmeng_record_id() {
        return umeng_record_id;
    }

    public int getHas_account() {
        return has_account;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUmeng_record_id(String umeng_record_id) {
        this.umeng_record_id = umeng_record_id;
    }

    public void setHas_account(int has_account) {
        this.has_account = has_account;
    }
}
