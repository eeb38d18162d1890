/*
 * Passes an incoming request to open a forum thread on to SystemPostActivity once a base setting
 * load reports success. init takes the thread id and reply id either from the query of an
 * ACTION_VIEW link or from Intent extras. With no tid it leaves through onBackPressed; otherwise
 * it registers with SettingManager. onBaseSettingSucceed(true) then unregisters and calls
 * jumpToSystemPost, which repackages every field as extras and finishes. onDestroy unregisters
 * again, which covers leaving before success arrives.
 */
package com.pelmevex.app21751.activity.Forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

import core.utils.common.Logger;
import lib.base.core.listener.BaseSettingListener;
import lib.base.core.util.StringUtils;
import lib.app.core.util.SettingManager;

public class PostActivity extends BaseActivity implements BaseSettingListener {
    public boolean isGoToMain = false;
    public boolean toComment = false;
    public String tid = null;

    public String replyId = "0";

    public int targetPage = 1;

    public int point = 0;

    @Override // com.pelmevex.app21751.base.BaseActivity
    public void setAppTheme() {
    }

    @Override // com.pelmevex.app21751.base.BaseActivity
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_post);
        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            Uri data = getIntent().getData();
            if (data != null) {
                try {
                    // A link that opened as the root of its task sets isGoToMain, and this flag is
                    // forwarded to SystemPostActivity.
                    if (isTaskRoot()) {
                        this.isGoToMain = true;
                    } else {
                        this.isGoToMain = false;
                    }
                    // A link without tid leaves tid null, which ends the activity below. A link
                    // without replyid keeps the default of "0".
                    this.tid = data.getQueryParameter("tid");
                    String replyIdParam = data.getQueryParameter("replyid");
                    this.replyId = replyIdParam != null ? replyIdParam : "0";
                } catch (Exception e) {
                    e.printStackTrace();
                    // Forces an empty tid so the check below ends the activity.
                    this.tid = "";
                }
            }
        } else {
            try {
                // A null Bundle from getExtras throws here; the catch prints it and tid stays
                // null, so the activity ends below.
                this.tid = "" + getIntent().getExtras().getString("tid", "");
                this.replyId = "" + getIntent().getExtras().getString("reply_id", "0");
                this.targetPage = getIntent().getExtras().getInt("target_page", 1);
                this.point = getIntent().getExtras().getInt("point", 0);
                this.toComment = getIntent().getExtras().getBoolean("toComment", false);
                Logger.log("reply_id", "reply_id==>" + this.replyId);
                this.isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!StringUtils.isEmpty(this.tid)) {
            SettingManager.getInstance().addListener(this);
        } else {
            onBackPressed();
        }
    }

    public final void jumpToSystemPost() {
        Bundle bundle = new Bundle();
        bundle.putString("tid", this.tid);
        // The link parameter "replyid" and the extra "reply_id" both end up under "reply_id", so
        // both entry paths produce the same extras.
        bundle.putString("reply_id", this.replyId);
        bundle.putBoolean("isGoToMain", this.isGoToMain);
        bundle.putInt("target_page", this.targetPage);
        bundle.putBoolean("toComment", this.toComment);
        bundle.putInt("point", this.point);
        Intent intent = new Intent(this.mContext, SystemPostActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.mContext.startActivity(intent);
        finish();
    }

    @Override // app.core.common.callback.setting.BaseSettingListener
    public void onBaseSettingSucceed(boolean z) {
        // A false result keeps the listener registered, so this activity waits for a later
        // callback.
        if (z) {
            SettingManager.getInstance().removeListener(this);
            jumpToSystemPost();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SettingManager.getInstance().removeListener(this);
    }
}
