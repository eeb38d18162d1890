/*
 * Holds a response envelope of an integer status code in ret, a message in text and a
 * UserDataEntity payload, each with a plain getter and setter pair.
 */
package com.pelmevex.app21751.entity;

import com.wangjing.dbhelper.model.UserDataEntity;

public class UsersEntity  {

    public int ret;
    public String text;
    public UserDataEntity data;
    public UserDataEntity getData() {
        return data;
    }
    public int getRet() {
        return ret;
    }
    public String getText() {
        return text;
    }
    public void setData(UserDataEntity data) {
        this.data = data;
    }
    public void setRet(int ret) {
        this.ret = ret;
    }
    public void setText(String text) {
        this.text = text;
    }
}
