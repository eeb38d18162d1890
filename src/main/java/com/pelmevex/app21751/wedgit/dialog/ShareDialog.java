package com.pelmevex.app21751.wedgit.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.SimpleReplyEntity;
import com.pelmevex.app21751.entity.webview.LocalShareEntity;
import com.pelmevex.app21751.entity.webview.ShareEntity;

import lib.base.core.callback.JsonCallback;
import lib.common.account.session.UserSession;
import lib.common.base.api.ApiRequest;
import shared.framework.core.event.UserRefreshEvent;
import shared.framework.core.widget.share.ShareListener;

/**
 * The share sheet: copy the link or hand it to another app, and the page's own actions (report, blacklist,
 * unfollow) as its builder enables them.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    public final int type;
    public boolean showReport;
    public boolean showBlacklist;
    public boolean showUnfollow;
    public boolean followed = true;
    public ShareEntity shareEntity;
    public LocalShareEntity localShareEntity;
    public ShareListener shareListener;

    private final TextView reportView;
    private final TextView blacklistView;
    private final TextView unfollowView;

    public ShareDialog(Context context, int type) {
        super(context);
        this.type = type;
        setContentView(R.layout.dialog_share);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        reportView = findViewById(R.id.tv_share_report);
        blacklistView = findViewById(R.id.tv_share_blacklist);
        unfollowView = findViewById(R.id.tv_share_unfollow);
        for (int id : new int[]{R.id.tv_share_copy, R.id.tv_share_more, R.id.tv_share_report, R.id.tv_share_blacklist,
                R.id.tv_share_unfollow, R.id.tv_share_cancel}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void showShare(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap image) {
        this.shareEntity = shareEntity;
        this.localShareEntity = localShareEntity;
        boolean inBlacklist = localShareEntity != null && localShareEntity.isIntoBlackList();
        reportView.setVisibility(showReport ? View.VISIBLE : View.GONE);
        blacklistView.setVisibility(showBlacklist ? View.VISIBLE : View.GONE);
        blacklistView.setText(inBlacklist ? "移出黑名单" : "加入黑名单");
        unfollowView.setVisibility(showUnfollow && followed ? View.VISIBLE : View.GONE);
        show();
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        String link = shareEntity == null ? null : shareEntity.getLink();
        if (id == R.id.tv_share_copy) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(shareEntity.getTitle(), link));
            Toast.makeText(getContext(), "链接已复制", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.tv_share_more) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, shareEntity.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, shareEntity.getTitle() + " " + link);
            getContext().startActivity(Intent.createChooser(send, "分享到").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (id == R.id.tv_share_report) {
            report();
        } else if (id == R.id.tv_share_blacklist) {
            if (shareListener != null) {
                if (localShareEntity != null && localShareEntity.isIntoBlackList()) {
                    shareListener.onUnblacklistClick();
                } else {
                    shareListener.onBlacklistClick();
                }
            }
        } else if (id == R.id.tv_share_unfollow) {
            unfollow();
        }
    }

    private void report() {
        if (localShareEntity == null) {
            return;
        }
        if (!UserSession.getInstance().isLogin()) {
            Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        new ApiRequest<SimpleReplyEntity>().report(localShareEntity.getReportType(), localShareEntity.getReportBelongId(),
                localShareEntity.getReportUid(), new JsonCallback<SimpleReplyEntity>() {
                    @Override
                    public void onSuccess(SimpleReplyEntity entity) {
                        if (entity.getRet() == 0) {
                            Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void unfollow() {
        if (localShareEntity == null) {
            return;
        }
        new ApiRequest<SimpleReplyEntity>().follow(localShareEntity.getTid(), 0, new JsonCallback<SimpleReplyEntity>() {
            @Override
            public void onSuccess(SimpleReplyEntity entity) {
                if (entity.getRet() == 0) {
                    followed = false;
                    MyApplication.getBus().post(new UserRefreshEvent());
                }
            }
        });
    }

    public static class ShareBuilder {
        private final Context context;
        private final int type;
        private boolean showReport;
        private boolean showBlacklist;
        private boolean showUnfollow;

        public ShareBuilder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public ShareBuilder setShowReport(boolean showReport) {
            this.showReport = showReport;
            return this;
        }

        public ShareBuilder setShowBlacklist(boolean showBlacklist) {
            this.showBlacklist = showBlacklist;
            return this;
        }

        public ShareBuilder setShowUnfollow(boolean showUnfollow) {
            this.showUnfollow = showUnfollow;
            return this;
        }

        public ShareDialog build() {
            ShareDialog dialog = new ShareDialog(context, type);
            dialog.showReport = showReport;
            dialog.showBlacklist = showBlacklist;
            dialog.showUnfollow = showUnfollow;
            return dialog;
        }
    }
}
