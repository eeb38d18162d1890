/*
 * Lets the user pick an app-wide font scale on a seek bar and previews it live on sample text.
 * init loads the saved scale from SharedPrefs under "font", and initSeekBar turns it into one of
 * eight thumb stops. The seek bar listener then sets fontSize and resizes the preview views, and
 * releasing the thumb snaps it to the nearest stop. On leaving through onBackPressed, a changed
 * scale is saved and MainTabActivity is relaunched with a "restart" extra.
 */
package com.pelmevex.app21751.activity.Setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app21751.MainTabActivity;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import lib.common.account.session.UserSession;
import prefs.SharedPrefs;

import me.jessyan.autosize.AutoSizeConfig;

public class SettingAppFontSizeActivity extends BaseActivity {

    public SeekBar seekBar;
    public Toolbar toolBar;
    public RelativeLayout finishLayout;
    public SimpleDraweeView avatarView;
    public TextView titleView;
    public TextView contentView1;
    public TextView contentView2;
    public TextView contentView3;

    /**
     * default 1.0
     */
    public float fontSize = 1.0f;

    /**
     * Holds the snapped progress written by onStopTrackingTouch; fontSize is driven by the seek
     * bar's own progress, not by this field.
     */
    public int progress = 0;


    /**
     * Scales for stops 10, 20, 30 and 40; stops 0, 50, 60 and 70 use literal values inside
     * initSeekBar.
     */
    public final static float fontSize_default = 1.0f;
    public final static float fontSize_3 = 1.08f;
    public final static float fontSize_4 = 1.16f;
    public final static float fontSize_5 = 1.24f;


    @Override
    public void setAppTheme() {
    }


    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_settingappfontsize);

        seekBar = findViewById(R.id.seekBar);
        toolBar = findViewById(R.id.tool_bar);
        finishLayout = findViewById(R.id.rl_finish);
        avatarView = findViewById(R.id.iv_userhead);
        titleView = findViewById(R.id.tv_title);
        contentView1 = findViewById(R.id.tv_content1);
        contentView2 = findViewById(R.id.tv_content2);
        contentView3 = findViewById(R.id.tv_content3);

        // The toolbar takes the action bar's place with its title hidden, so only the layout's own
        // views form the header.
        setSupportActionBar(toolBar);
        toolBar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Must run before initSeekBar, which chooses the starting thumb position from this value.
        fontSize = SharedPrefs.getInstance().getFloat("font", fontSize_default);

        initSeekBar();

        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Logged-in users see their own avatar in the preview; everyone else gets a bundled image
        // resource.
        if (UserSession.getInstance().isLogin()) {
            avatarView.setImageURI(Uri.parse(UserSession.getInstance().getAvatar() + ""));
        } else {
            avatarView.setImageURI(Uri.parse("res:///2131558918"));
        }
    }

    // 进度0-70，每10为一档，每档对应一个字号倍数
    public final void initSeekBar() {

        seekBar.setMax(70);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 四舍五入到最近的10的倍数
                int beishu = progress / 10;
                // Rounds to the nearest multiple of 10, with halves going up: progress 24 gives 2
                // and 4, so 20; progress 65 gives 6 and 5, so 70.
                int yushu = progress % 10;

                int reProgress;

                if (yushu >= 5) {
                    reProgress = beishu * 10 + 10;
                } else {
                    reProgress = beishu * 10;
                }

                // Each stop adds 0.08 to the scale, from 0.9 at stop 0 to 1.48 at stop 70.
                switch (reProgress) {
                    case 0:
                        fontSize = 0.9f;
                        break;
                    case 10:
                        fontSize = fontSize_default;
                        break;
                    case 20:
                        fontSize = fontSize_3;
                        break;
                    case 30:
                        fontSize = fontSize_4;
                        break;
                    case 40:
                        fontSize = fontSize_5;
                        break;
                    case 50:
                        fontSize = 1.32f;
                        break;
                    case 60:
                        fontSize = 1.40f;
                        break;
                    case 70:
                        fontSize = 1.48f;
                        break;
                    default:
                        fontSize = fontSize_default;
                        break;
                }

                float dpi = AutoSizeConfig.getInstance().getInitDensity();
                float scaledDensity = dpi * fontSize;

                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 21 * scaledDensity);
                contentView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 17 * scaledDensity);
                contentView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 17 * scaledDensity);
                contentView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 17 * scaledDensity);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Snaps the released thumb with the same rounding as onProgressChanged, so the
                // resting position always matches the scale already chosen.
                progress = seekBar.getProgress();

                int beishu = progress / 10;
                int yushu = progress % 10;

                if (yushu >= 5) {
                    //进位
                    progress = beishu * 10 + 10;
                } else {
                    progress = beishu * 10;
                }

                // If the snapped value differs, this fires onProgressChanged again with an exact
                // stop, which yields the same scale.
                seekBar.setProgress(progress);

            }
        });

        // Places the thumb for the saved scale so that onProgressChanged runs and sizes the
        // preview; a saved value matching no stop starts at stop 10.
        if (fontSize == 0.9f) {
            // SeekBar notifies its listener only when progress changes, and the bar may already
            // sit at 0, so stepping through 1 forces the callback for the smallest stop.
            seekBar.setProgress(1);
            seekBar.setProgress(0);
        } else if (fontSize == fontSize_default) {
            seekBar.setProgress(10);
        } else if (fontSize == fontSize_3) {
            seekBar.setProgress(20);
        } else if (fontSize == fontSize_4) {
            seekBar.setProgress(30);
        } else if (fontSize == fontSize_5) {
            seekBar.setProgress(40);
        } else if (fontSize == 1.32F) {
            seekBar.setProgress(50);
        } else if (fontSize == 1.40F) {
            seekBar.setProgress(60);
        } else if (fontSize == 1.48F) {
            seekBar.setProgress(70);
        } else {
            seekBar.setProgress(10);
        }


    }

    @Override
    public void onBackPressed() {
        // 字号有变化时保存数据，然后重启主页

        float SharedPreferencesFont = SharedPrefs.getInstance().getFloat("font", 1.0f);

        // The default of 1.0 matches fontSize_default, so a never-saved scale counts as unchanged
        // when the user leaves at stop 10.
        if (SharedPreferencesFont != fontSize) {
            SharedPrefs.getInstance().putFloat("font", fontSize);

            //用户设置了新的字号
            SharedPrefs.getInstance().putBoolean("isUserEditFont", true);

            // CLEAR_TOP brings an existing MainTabActivity to the front and closes the activities
            // above it, and the "restart" extra is passed along to it.
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  //清除之前已经开启的Activity
            intent.putExtra("restart", true);
            startActivity(intent);
        }

        // Runs whether or not the scale changed, so back always closes this screen.
        finish();

    }
}
