/*
 * A FrameLayout that inflates a web view and a share icon. setData loads a URL in the web view,
 * which has JavaScript enabled. setShareIconVisiable shows the icon and forwards each tap to the
 * callback with a null argument.
 */
package com.pelmevex.app21751.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.pelmevex.app21751.R;

import callback.DataCallback;

/**
 * A video played by its web page, with a share icon once there is something to share.
 */
public class WebViewPlayView extends FrameLayout {
    private final WebView webView;
    private final View shareButton;

    public WebViewPlayView(Context context) {
        this(context, null);
    }

    public WebViewPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_web_play, this, true);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        shareButton = findViewById(R.id.iv_share);
    }

    public void setData(String url) {
        webView.loadUrl(url);
    }

    /**
     * Until this is called, the icon keeps its inflated visibility and has no click handler.
     */
    public void setShareIconVisiable(final DataCallback callback) {
        shareButton.setVisibility(VISIBLE);
        shareButton.setOnClickListener(v -> callback.getData(null));
    }
}
