/*
 * Builds the explanation settings screen: a list of rows, each opening an agreement, a permission
 * or data-collection page, or the credential images. initViews finds every row and routes all
 * clicks to the single onClick switch keyed by view id. The credentials row is shown only when the
 * app config holds at least one image URL, which matches what CredentialsImageActivity will
 * display.
 */
package com.pelmevex.app21751.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.retrofit.HostManager;
import com.pelmevex.app21751.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app21751.base.BaseActivity;

import lib.app.base.util.AgreementUtil;

import java.util.List;

import u8.BuildInfo;

import config.AppConfig;

public class ExplainActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout rlFinish;
    public Toolbar toolbar;
    public RelativeLayout explain_xieyi;
    public RelativeLayout explain_yinsi;

    public RelativeLayout rlSdkCollect;
    public RelativeLayout rlAppCollect;
    public RelativeLayout rlPermission;

    public RelativeLayout explain_credentials;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_explain);
        // Must follow setContentView, because every findViewById in initViews searches that
        // layout.
        initViews();
    }

    public final void initViews() {
        rlFinish = findViewById(R.id.rl_finish);
        toolbar = findViewById(R.id.tool_bar);
        explain_xieyi = findViewById(R.id.explain_xieyi);
        explain_yinsi = findViewById(R.id.explain_yinsi);
        explain_credentials = findViewById(R.id.explain_credentials);
        rlAppCollect = findViewById(R.id.setting_app_collect_info);
        rlPermission = findViewById(R.id.setting_permission_des);
        rlSdkCollect = findViewById(R.id.setting_sdk_collect_info);


        rlFinish.setOnClickListener(this);
        explain_xieyi.setOnClickListener(this);
        explain_yinsi.setOnClickListener(this);
        explain_credentials.setOnClickListener(this);
        rlAppCollect.setOnClickListener(this);
        rlPermission.setOnClickListener(this);
        rlSdkCollect.setOnClickListener(this);

        List<String> imageUrls = AppConfig.getInstance().getCredentialsImages();
        // Null and empty lists both hide the row, so the credentials screen is not opened from
        // here with nothing to show.
        if (imageUrls!= null && imageUrls.size()>0) {
            explain_credentials.setVisibility(View.VISIBLE);
        } else {
            explain_credentials.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onClick(View v) {
        // Clicks on views with ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.explain_xieyi:
                AgreementUtil.openService(this);
                break;
            case R.id.explain_yinsi:
                AgreementUtil.openPrivacy(this);
                break;
            case R.id.explain_credentials:
                CredentialsImageActivity.naveToActivity(this);
                break;
            case R.id.setting_app_collect_info:
                // The local asset pages and the remote SDK page share the same jump arguments;
                // only the URL differs among the three web rows.
                SystemWebviewActivity.jump(this, "file:///android_asset/appprivacylist.html", "", false, false, true, 0, false, "");
                break;
            case R.id.setting_permission_des:
                String url;
                // The build's app id picks a dedicated permission page for two specific ids; every
                // other id falls back to the shared asset page.
                switch (BuildInfo.APP_ID){
                    case 35:
                        url = "file:///android_asset/apppermissiondes_35.html";
                        break;
                    case 4880:
                        url = "file:///android_asset/apppermissiondes_4880.html";
                        break;
                    default:
                        url = "file:///android_asset/apppermissiondes.html";
                        break;
                }
                SystemWebviewActivity.jump(this, url, "", false, false, true, 0, false, "");
                break;
            case R.id.setting_sdk_collect_info:
                // The SDK page is remote: its address is the current host plus a fixed path, so it
                // follows whatever HostManager.HOST is set to.
                SystemWebviewActivity.jump(this, HostManager.HOST + "wap/download/third-party-sdk-instruction", "", false, false, true, 0, false, "");
                break;
        }
    }
}
