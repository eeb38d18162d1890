/*
 * Routes a request to show a web page. It takes the address from a deep link or from intent
 * extras, hands app-scheme addresses to CommonUtils.openUrl, and otherwise forwards everything to
 * SystemWebviewActivity, finishing itself in both cases. For a deep link, only the part after the
 * webview marker is kept, and it is dropped unless it is an app link or an http or https address
 * on the same host as HostManager.HOST.
 */
package com.pelmevex.app21751.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.base.retrofit.HostManager;
import com.pelmevex.app21751.webviewlibrary.SystemWebviewActivity;

import lib.base.core.util.CommonUtils;
import lib.base.core.util.StringUtils;

public class WebviewActivity extends BaseActivity {

    public String title;
    public String url = null;
    public boolean goToMain=false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            try {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    if (uri.toString().contains(getResources().getString(R.string.app_name_pinyin) + "://webview/?url=")) {
                        this.url =""+ uri.toString().replace(getResources().getString(R.string.app_name_pinyin) + "://webview/?url=", "");
                        // A link opens only the app's own site (http or https on the server's host) or an app link.
                        Uri target = Uri.parse(this.url);
                        if (!this.url.startsWith(getResources().getString(R.string.app_name_pinyin))
                                && !(("http".equals(target.getScheme()) || "https".equals(target.getScheme()))
                                && TextUtils.equals(target.getHost(), Uri.parse(HostManager.HOST).getHost()))) {
                            url = null;
                        }
                    }else {
                        url=null;
                    }
                    // goToMain records whether this activity is the root of its task, as when it
                    // is opened straight from a link, and is passed on as isGoToMain.
                    if(this.isTaskRoot()){
                        goToMain=true;
                    }else {
                        goToMain=false;
                    }

                }else {
                    // A VIEW intent without data falls back to the url and title extras, while a
                    // link that passes the checks leaves title null.
                    this.url = getIntent().getStringExtra("url");
                    this.title = getIntent().getStringExtra("title");
                }
            }catch (Exception e){
                // Any exception while reading the link leaves an empty url, which skips the
                // app-link branch below and still opens the web view.
                this.url ="";
                e.printStackTrace();
            }
        }else {
            this.goToMain = getIntent().getBooleanExtra("isGoToMain", false);
            this.url = getIntent().getStringExtra("url");
            this.title = getIntent().getStringExtra("title");
        }





        // An app-scheme address goes to CommonUtils.openUrl instead of the web view, and the
        // return keeps startSystemWebview from running after finish.
        if (!StringUtils.isEmpty(this.url)){
            if (url.startsWith(getString(R.string.app_name_pinyin))){
                CommonUtils.openUrl(mContext, url,false);
                finish();
                return;
            }
        }


        boolean isResetPassword = getIntent().getBooleanExtra("type_find_password", false);
        boolean isMianze = getIntent().getBooleanExtra("webview_from_mianze_notice", false);

        String isChangeCameraMode = getIntent().getStringExtra("CAMERA_USE_MODE");


        String newFunctionName = getIntent().getStringExtra("newFunctionName");






        startSystemWebview();


    }




    /**
     * Copies every incoming extra, then overwrites url, title and isGoToMain with the values
     * chosen in init, so those three keys always reflect init's result. It adds
     * FLAG_ACTIVITY_NEW_TASK before starting the intent and then finishes this activity.
     */
    public final void startSystemWebview() {
        Bundle bundle = new Bundle();
        if (getIntent().getExtras() != null) {
            bundle.putAll(getIntent().getExtras());
        }
        bundle.putString("url", this.url);
        bundle.putString("title", this.title);
        bundle.putBoolean("isGoToMain", goToMain);



        Intent intent = new Intent(mContext, SystemWebviewActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        finish();
    }

    @Override
    public void setAppTheme() {

    }
}
