/*
 * Shows one toggle that stores the wifi_video preference in SharedPrefs and broadcasts each change
 * as a ToggleState event on the application bus. init binds the views, sets up the toolbar,
 * attaches the toggle listener and finally sets the toggle from the stored value. The same
 * preference key is written by the listener and read by syncToggleState.
 */
package com.pelmevex.app21751.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.wedgit.ToggleButton;

import prefs.SharedPrefs;
import app.social.ToggleState;

public class SettingVideoActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout rl_finish;
    public Toolbar toolbar;
    public ToggleButton btn_video;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_video);
        ButterKnife.bind(this);
        setSlidrCanBack();
        initToolbar();
        initListener();
        syncToggleState();
    }

    public final void initListener() {
        rl_finish.setOnClickListener(this);
        btn_video.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                // The key must match the one read in syncToggleState, otherwise the toggle would
                // not reflect the saved choice on the next visit.
                SharedPrefs.getInstance().putBoolean("wifi_video", on);
                ToggleState toggle = new ToggleState();
                toggle.setEnabled(on);
                // Posting the new state lets other subscribers react immediately without rereading
                // the preference.
                MyApplication.getBus().post(toggle);
            }
        });
    }

    public final void initToolbar() {
        setSupportActionBar(toolbar);
        // Zero insets let the custom toolbar content start at the edges instead of after the
        // default inset.
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public final void syncToggleState() {
        // An unset preference reads as false, so the toggle starts off on first use.
        boolean enabled = SharedPrefs.getInstance().getBoolean("wifi_video", false);
        if (enabled) {
            btn_video.toggleOn();
        } else {
            btn_video.toggleOff();
        }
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

}
