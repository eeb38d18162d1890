package com.pelmevex.app21751.webviewlibrary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseScrollFragment;

/**
 * A web page shown in a fragment, with its title above it when asked; as a tab it scrolls on after the
 * header of the page it sits in.
 */
public class SystemWebViewFragment extends BaseScrollFragment {

    private WebView webView;

    public static SystemWebViewFragment newInstance(String url, String title, boolean showTitle) {
        return newInstance(url, title, showTitle, false);
    }

    public static SystemWebViewFragment newInstance(String url, String title, boolean showTitle, boolean isTab) {
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("show_title", showTitle);
        args.putBoolean("is_tab", isTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_webview;
    }

    @Override
    protected void init() {
        webView = getContentView().findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        TextView title = getContentView().findViewById(R.id.tv_title);
        String text = getArguments().getString("title");
        title.setText(text);
        title.setVisibility(getArguments().getBoolean("show_title") && !TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
        webView.setNestedScrollingEnabled(getArguments().getBoolean("is_tab"));
    }

    @Override
    protected void onLazyLoad() {
        webView.loadUrl(getArguments().getString("url"));
    }

    @Override
    public View getScrollableView() {
        return webView;
    }
}
