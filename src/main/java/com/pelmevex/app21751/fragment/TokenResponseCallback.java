/*
 * Continuation of TokenLoader once the token request finishes. On status 200 it stores the new
 * token and its expire time under the keys TokenLoader reads, then loads the pending page with the
 * token. A non-200 status shows the full-page failure view, and a transport failure mirrors
 * loadPage's failure handling.
 */
package com.pelmevex.app21751.fragment;

import android.widget.Toast;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.entity.baiduflow.AccessTokenModel;

import prefs.SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenResponseCallback implements Callback<AccessTokenModel> {
    public final TokenLoader loader;

    public TokenResponseCallback(TokenLoader tokenLoader) {
        this.loader = tokenLoader;
    }

    @Override
    public void onResponse(Call<AccessTokenModel> call, Response<AccessTokenModel> response) {
        if (response.code() == 200) {
            AccessTokenModel accessTokenModel = response.body();
            // The token is passed straight to loadPage rather than read back from SharedPrefs. The
            // "expire" and "token" keys below must match the ones TokenLoader reads, and expire is
            // stored as received, in seconds.
            String token = accessTokenModel.getData().getToken();
            //过期的时间
            long expire = accessTokenModel.getData().getExpire();
            //保存更新token
            SharedPrefs.getInstance().put("expire", expire);
            SharedPrefs.getInstance().put("token", token);
            loader.fragment.loadPage(loader.page, token);

        } else {
            // Shows the full-page failure view whatever the page number.
            loader.fragment.loadingView.showFailed(0);
        }
    }

    @Override
    public void onFailure(Call<AccessTokenModel> call, Throwable t) {
        // Same handling as loadPage's onFailure: dismiss, then split on page 1 versus later pages,
        // then toast the message.
        loader.fragment.loadingView.dismissLoadingView();

        //用来标志请求的状态刷新状态
        if (loader.page == 1) {
            loader.fragment.loadingView.showFailed(0);
        } else {
            loader.fragment.pullRefreshRecycleView.loadMoreFailed();
        }
        Toast.makeText(MyApplication.mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
