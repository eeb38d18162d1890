package com.pelmevex.app21751.entity.chat;

/**
 * Wraps one permission record. data stays null until set, so check it before use.
 */
public class ChatPermissionsRequestEntity {
    public int ret;
    public String text;
    public ChatPermissionEntity data;

    public ChatPermissionEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(ChatPermissionEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

}
