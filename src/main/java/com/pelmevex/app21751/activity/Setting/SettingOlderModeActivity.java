/*
 * Lets the user switch between standard and older-reader display, where older mode enlarges the
 * font scale. The two rows only update oldMode and which arrow is visible. Nothing is saved until
 * onBackPressed, which every exit path here (toolbar back, swipe, system back) goes through. There
 * the choice is compared with the value loaded at start, and on a change it is stored, the font
 * scale is set and the main screen is restarted.
 */
package com.pelmevex.app21751.activity.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app21751.MainTabActivity;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.qianfanyun.base.util.FontScaleUtil;
import com.qianfanyun.base.wedgit.slideback.SwipePanel;

import prefs.SharedPrefs;

public class SettingOlderModeActivity extends BaseActivity {

    public Toolbar toolbar;
    public RelativeLayout rlFinish;
    public RelativeLayout rlStandard,rlOlder;
    public ImageView olderArrow,standardArrow;

    /**
     * initialOldMode keeps the stored value from startup so onBackPressed can tell whether the
     * user changed anything.
     */
    public boolean oldMode = false, initialOldMode = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_older_mode);
        setSlidrCanBack(new SwipePanel.OnSwipeListener() {
            @Override
            public void onSwipe(SwipePanel swipePanel, int i) {
                // Closing the panel and then calling onBackPressed sends swipe exits through the
                // same save logic as the back button.
                swipePanel.close(true);
                onBackPressed();
            }
        });
        oldMode = initialOldMode = SharedPrefs.getInstance().getBoolean("is_old_mode", false);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        rlFinish = (RelativeLayout) findViewById(R.id.rl_finish);

        rlStandard = (RelativeLayout) findViewById(R.id.rl_standard);
        standardArrow = (ImageView) findViewById(R.id.ic_arrow_standard);
        rlOlder = (RelativeLayout) findViewById(R.id.rl_older);
        olderArrow = (ImageView) findViewById(R.id.ic_arrow_older);

        if(oldMode){
            olderArrow.setVisibility(View.VISIBLE);
            standardArrow.setVisibility(View.GONE);
        }else{
            olderArrow.setVisibility(View.GONE);
            standardArrow.setVisibility(View.VISIBLE);
        }

        rlStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oldMode = false;
                olderArrow.setVisibility(View.GONE);
                standardArrow.setVisibility(View.VISIBLE);
            }
        });
        rlOlder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oldMode = true;
                olderArrow.setVisibility(View.VISIBLE);
                standardArrow.setVisibility(View.GONE);
            }
        });

        // getSupportActionBar wraps the toolbar only after setSupportActionBar has installed it,
        // so this order is needed before hiding the title.
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        rlFinish.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    @Override
    public void onBackPressed() {
        // save the mode and restart the main screen only when it changed
        if(initialOldMode != oldMode){
            SharedPrefs.getInstance().putBoolean("is_old_mode", oldMode);
            if(oldMode){
                // Older mode uses a scale of 1.48 and standard resets it to 1.0. Selecting one row
                // and then the other leaves the two flags equal, so nothing changes.
                FontScaleUtil.setFontScale((float)1.48);
            }else{
                FontScaleUtil.setFontScale((float)1.0);
            }
            // Marks the font as chosen by the user, whichever way the mode changed.
            SharedPrefs.getInstance().putBoolean("isUserEditFont", true);
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("restart", true);
            startActivity(intent);
        }

        // Runs in both branches, so the screen closes whether or not a restart was started.
        finish();
    }

    @Override
    public void setAppTheme() {

    }
}
