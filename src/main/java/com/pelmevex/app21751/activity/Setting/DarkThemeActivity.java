/*
 * Lets the user pick follow-system, light or dark display mode, and restarts the main screen to
 * apply it. The toggle and the two text rows only record newMode and redraw the check marks
 * through applyMode. applyMode in turn shows or hides the manual choice list through
 * setFollowSystem. The confirm button compares newMode with the mode read at construction, and
 * only a real change opens a two-button dialog whose confirm restarts MainTabActivity with the
 * chosen mode. Views are injected by ButterKnife, so init must bind before any field is used.
 */
package com.pelmevex.app21751.activity.Setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app21751.MainTabActivity;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.ToggleButton;
import com.pelmevex.app21751.base.BaseActivity;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.NightModeUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

public class DarkThemeActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tlb_follow_system)
    ToggleButton tlbFollowSystem;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_white)
    TextView tvWhite;
    @BindView(R.id.tv_night)
    TextView tvNight;

    // -100 means no mode has been chosen yet
    public int newMode = -100;
    /**
     * Read once when the activity is constructed; the confirm button compares against this value,
     * not against anything stored later.
     */
    public int currentMode = NightModeUtil.getNightMode();

    /**
     * Check-mark icon tinted with the main skin colour and shared by the light and dark rows; only
     * one row shows it at a time.
     */
    public Drawable checkedDrawable;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dark_theme);
        ButterKnife.bind(this);
        setSlidrCanBack();
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_private_check);
        checkedDrawable = DrawableTintUtil.tint(drawable, getResources().getColor(R.color.qf_skin_color_main));
        // Bounds must be set here because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws with whatever bounds the drawable already has.
        checkedDrawable.setBounds(0, 0, checkedDrawable.getMinimumWidth(), checkedDrawable.getMinimumHeight());
        // Draws the initial state from the current mode; a value other than -1, 1 or 2 matches no
        // case in applyMode and leaves the views as laid out.
        applyMode(currentMode);
        toolbar.setContentInsetsAbsolute(0, 0);

        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the current mode is 2 and the user taps the light row, so newMode is 1
                // and the dialog appears. If nothing was tapped, newMode stays -100 and the screen
                // just closes.
                if (currentMode != newMode && newMode != -100) {
                    final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The mode is handed over only as the new_mode extra and this screen
                            // stores nothing itself, so MainTabActivity is what applies it.
                            // CLEAR_TOP drops activities above an existing main screen instead of
                            // stacking a new one.
                            Intent intent = new Intent(mContext,MainTabActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("restart", true);
                            intent.putExtra("new_mode", newMode);
                            startActivity(intent);
                            finish();
                        }
                    });
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.showInfo("新的设置需要重启app才能生效", "确定", "取消");
                } else {
                    finish();
                }
            }
        });

        tlbFollowSystem.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                // Turning follow-system off selects the light theme by default, so the choice list
                // reappears with light checked.
                if (on) {
                    newMode = -1;
                } else {
                    newMode = 1;
                }
                applyMode(newMode);
            }
        });

        tvWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newMode = 1;
                applyMode(newMode);
            }
        });

        tvNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newMode = 2;
                applyMode(newMode);
            }
        });
    }


    // -1 follows the system, 1 is the light theme, 2 the dark theme
    public final void applyMode(int mode) {
        // Only modes 1 and 2 move the check mark; -1 hides the list and leaves the marks as they
        // were.
        switch (mode) {
            case -1:
                setFollowSystem(true);
                break;
            case 1:
                setFollowSystem(false);
                tvWhite.setCompoundDrawables(null, null, checkedDrawable, null);
                tvNight.setCompoundDrawables(null, null, null, null);
                break;
            case 2:
                setFollowSystem(false);
                tvNight.setCompoundDrawables(null, null, checkedDrawable, null);
                tvWhite.setCompoundDrawables(null, null, null, null);
                break;
        }
    }

    public final void setFollowSystem(boolean on) {
        if (on) {
            tlbFollowSystem.setToggleOn();
            llChoose.setVisibility(View.GONE);
        } else {
            tlbFollowSystem.setToggleOff();
            llChoose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAppTheme() {

    }

}
