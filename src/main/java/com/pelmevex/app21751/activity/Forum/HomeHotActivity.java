/*
 * Hosts HomeHotFragment under a toolbar titled by ConfigHelper.getTodayHotName. For a logged-in
 * user it first marks the "qianfan_daily_topic" chat conversation and the shared-preferences
 * conversation helper as read. goToMain comes from the "isGoToMain" extra, and a VIEW-action
 * intent overrides it with whether this activity is the task root. The value decides both the
 * toolbar setup and whether Back opens the main activity or finishes.
 */
package com.pelmevex.app21751.activity.Forum;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.fragment.chat.HomeHotFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import prefs.SharedPrefs;
import lib.common.account.session.UserSession;

public class HomeHotActivity extends BaseActivity {

    public Toolbar toolbar;

    public boolean goToMain = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_hot);
        setSlidrCanBack();
        // Any exception in the read-marking or intent handling is only printed. goToMain keeps
        // whatever value it had reached, and toolbar and fragment setup still run.
        try {
            if (UserSession.getInstance().isLogin()){
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation("qianfan_daily_topic", EMConversation.EMConversationType.Chat, true);
                conversation.markAllMessagesAsRead();
                SharedPrefs.getInstance().getConversationHelper().markRead();
            }
            Intent intent = getIntent();
            goToMain = intent.getBooleanExtra("isGoToMain", false);
            if (getIntent() != null && Intent.ACTION_VIEW.equals(this.getIntent().getAction())) {
                if (isTaskRoot()) {
                    goToMain = true;
                }else{
                    goToMain = false;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        toolbar = findViewById(R.id.toolbar);
        // The toolbar is set up after goToMain is final, so it sees the same value that
        // onBackPressed uses.
        initToolbar(toolbar, ConfigHelper.getTodayHotName(mContext),goToMain);
        loadRootFragment(R.id.fl_container, HomeHotFragment.newInstance());
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        if (goToMain) {
            goToMainActivity();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
