/*
 * Opens a web page inside the app. jump packs the launch options into the Intent, and init reads
 * the url, title and isGoToMain extras back, sets up the WebView and loads the page. The bar's
 * close area and the system back key both go through onBackPressed, so one rule covers them: step
 * back in the page history first, and only when there is none, leave for the main screen or close.
 */
package com.pelmevex.app21751.webviewlibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * Shows a web page ("url") in the system WebView, under "title" or else the page's own title.
 * "isGoToMain": back returns to the main screen.
 */
public class SystemWebviewActivity extends BaseActivity {

    public WebView webView;
    public TextView titleView;
    public boolean goToMain;

    /**
     * Starts this screen from the given Context, with each argument stored as an extra under its
     * own key.
     */
    public static void jump(Context context, String url, String title, boolean isGoToMain, boolean hideShare,
                            boolean showTitle, int type, boolean fullScreen, String from) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isGoToMain", isGoToMain);
        intent.putExtra("hideShare", hideShare);
        intent.putExtra("showTitle", showTitle);
        intent.putExtra("type", type);
        intent.putExtra("fullScreen", fullScreen);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_webview);
        goToMain = getIntent().getBooleanExtra("isGoToMain", false);
        titleView = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webview);
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        final String title = getIntent().getStringExtra("title");
        titleView.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links loading in this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Checks the title that was passed in and captured above, so the page's own title
                // replaces the bar text only when none was given; a null or empty extra counts as
                // none.
                if (TextUtils.isEmpty(title)) {
                    titleView.setText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        // With no url, the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (goToMain) {
            goToMainActivity();
        } else {
            finish();
        }
    }
}
