/*
 * Opens a plain Dialog holding a WebView that loads replyUrl plus query parameters for the target,
 * forum, reply count and encoded app data. The page calls back through a JavaScript object named
 * QFH5, whose replySuccess runs onReplySuccess on the main thread. setForumId must be called
 * before show, because show reads forumId when it builds the URL; the callback is read only when
 * the page calls.
 */
package com.pelmevex.app21751.wedgit.video;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app21751.webviewlibrary.WebViewHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The replies of a post shown by the site's web page (the post's reply_url) in a sheet; the page
 * says when a reply was made (QFH5.replySuccess()).
 */
public class JsCommentListView {
    private final Context context;
    private final String replyUrl;
    private final int replyNum;
    private final int targetId;
    private int forumId;
    private Function0<Unit> onReplySuccess;
    public Dialog dialog;
    public WebView webView;

    public JsCommentListView(Context context, FragmentManager fragmentManager, int replyNum, int targetId, String fromPage, String replyUrl) {
        this.context = context;
        this.replyNum = replyNum;
        this.targetId = targetId;
        this.replyUrl = replyUrl;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public void setOnReplySuccess(Function0<Unit> onReplySuccess) {
        this.onReplySuccess = onReplySuccess;
    }

    public void show() {
        // Each call builds a new dialog and web view and replaces the public fields.
        dialog = new Dialog(context);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Bridge(), "QFH5");
        dialog.setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Joins with & when the URL already has a query and with ? otherwise; for example,
        // page?a=1 with tid 5, fid 2 and reply_num 3 becomes
        // page?a=1&tid=5&fid=2&reply_num=3&data=..., with data percent-encoded by Uri.encode.
        webView.loadUrl(replyUrl + (replyUrl.contains("?") ? "&" : "?") + "tid=" + targetId + "&fid=" + forumId
                + "&reply_num=" + replyNum + "&data=" + android.net.Uri.encode(WebViewHelper.getWebViewData(context)));
        dialog.show();
    }

    /** What the page may call. */
    public class Bridge {
        @JavascriptInterface
        public void replySuccess() {
            // JavaScript interface calls arrive on a WebView background thread, so the callback is
            // posted to the main looper; a null callback is skipped.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (onReplySuccess != null) {
                    onReplySuccess.invoke();
                }
            });
        }
    }
}
