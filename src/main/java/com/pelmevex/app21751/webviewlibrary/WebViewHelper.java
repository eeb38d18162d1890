package com.pelmevex.app21751.webviewlibrary;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import config.AppConfig;
import lib.common.account.session.UserSession;

/**
 * What the app's web pages are told about it: the site and the signed-in user.
 */
public class WebViewHelper {

    public static String getWebViewData(Context context) {
        JSONObject data = new JSONObject();
        data.put("site_id", AppConfig.SITE_ID);
        data.put("uid", UserSession.getInstance().getUid());
        data.put("token", UserSession.getInstance().getToken());
        return data.toJSONString();
    }
}
