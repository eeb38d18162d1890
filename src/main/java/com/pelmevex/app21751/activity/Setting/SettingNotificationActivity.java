/*
 * Settings screen with two toggles, one for sock and one for sound, each written to both
 * PushSettingUtils and the chat SDK model. init binds the views, then sets up the toolbar, which
 * also attaches the listeners. It then sets each toggle's starting state from PushSettingUtils
 * alone. Tapping the close layout or pressing back only finishes the activity.
 */
package com.pelmevex.app21751.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.wedgit.ToggleButton;

import lib.framework.core.EaseHXSDKHelper;
import lib.framework.core.util.PushSettingUtils;

public class SettingNotificationActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout rl_finish;
    public Toolbar toolbar;

    public ToggleButton btn_umeng_sock;
    public ToggleButton btn_umeng_sound;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_setting_notification);
        // Fills the view fields through SettingNotificationActivity_ViewBinding; it must come
        // before initToolbar and initToggles, which use them.
        ButterKnife.bind(this);

        setSlidrCanBack();
        initToolbar();
        initToggles();
    }


    public final void initListener() {
        rl_finish.setOnClickListener(this);


        // Each change goes to both stores, so after any tap here the push setting and the chat
        // model's setting agree.
        btn_umeng_sock.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    PushSettingUtils.setSockEnabled(true);
                    EaseHXSDKHelper.getInstance().getModel().setMsgSockEnabled(true);
                } else {
                    PushSettingUtils.setSockEnabled(false);
                    EaseHXSDKHelper.getInstance().getModel().setMsgSockEnabled(false);
                }

            }
        });

        btn_umeng_sound.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    PushSettingUtils.setSoundEnabled(true);
                    EaseHXSDKHelper.getInstance().getModel().setMsgSoundEnabled(true);
                } else {
                    PushSettingUtils.setSoundEnabled(false);
                    EaseHXSDKHelper.getInstance().getModel().setMsgSoundEnabled(false);
                }

            }
        });
    }

    public final void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Listeners are attached here, before init calls initToggles to set the starting states.
        initListener();
    }


    /**
     * Starting states are read from PushSettingUtils only; the SDK model's values are not
     * consulted.
     */
    public final void initToggles() {
        if (PushSettingUtils.isSockEnabled()) {
            btn_umeng_sock.setToggleOn();
        } else {
            btn_umeng_sock.setToggleOff();
        }

        if (PushSettingUtils.isSoundEnabled()) {
            btn_umeng_sound.setToggleOn();
        } else {
            btn_umeng_sound.setToggleOff();
        }
    }
}
