package com.pelmevex.app21751.entity.login;

import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.entity.login.v5_0.ImgVerifyCodeEntity;

/**
 * The picture-captcha setting: data.open 1 means a picture code must be typed before a code is sent.
 */
public class VerifyCodeEntiry extends BaseResultEntity {
    private ImgVerifyCodeEntity data;

    public ImgVerifyCodeEntity getData() {
        return data;
    }

    public void setData(ImgVerifyCodeEntity data) {
        this.data = data;
    }
}
