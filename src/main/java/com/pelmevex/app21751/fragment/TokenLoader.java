package com.pelmevex.app21751.fragment;

import lib.base.core.api.BaiduInfoFlowService;
import lib.base.core.listener.BaseSettingListener;
import lib.app.core.util.SettingManager;
import network.ApiClient;
import prefs.SharedPrefs;

import java.util.Date;

/**
 * Runs once base settings succeed. It loads with the cached token if it has not expired, otherwise
 * fetches a new one first.
 */
public class TokenLoader implements BaseSettingListener {

    public final BaiduNewsInfoFlowFragment fragment;
    public final int page;

    public TokenLoader(BaiduNewsInfoFlowFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onBaseSettingSucceed(boolean b) {
        // Unregisters first so a later settings callback does not reach this loader again.
        SettingManager.getInstance().removeListener(this);
        long expire = SharedPrefs.getInstance().get("expire", 0L);//十位数时间戳
        // The value is in milliseconds, e.g. 1,700,000,000 s becomes 1,700,000,000,000 ms.
        long expireSeconds = expire * 1000L;//开发也Android系统中是精确到毫秒时间戳
        long currentTimeMillis = new Date().getTime();

        // A missing expire defaults to 0, so the first run always fetches a token.
        if (expireSeconds > currentTimeMillis) {//没有过期的时候
            String accessToken = SharedPrefs.getInstance().get("token", "");
            fragment.loadPage(page, accessToken);
        } else {
            //获取token
            ApiClient.getInstance().create(BaiduInfoFlowService.class).getAccessToken().a(new TokenResponseCallback(this));

        }
    }
}
