/*
 * Hosts a two-tab pager whose titles come from tabTitles, after first sending a user without a
 * login session to the login screen. init checks the session and builds the pager only when that
 * check passes. setupViewPager connects the pager adapter, the ViewPager and the tab strip, and
 * makes the close button finish the activity.
 */
package com.pelmevex.app21751.activity.My.mypai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.adapter.MyPaiPagerAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import lib.common.account.session.UserSession;

/**
 * 我的拍
 */
public class MyPaiActivity extends BaseActivity {
    public ViewPager viewpager;
    public TabLayout mTabLayout;
    public RelativeLayout rl_finish;
    /**
     * Static, so the first title that init replaces stays replaced for later instances as well.
     */
    public static String[] tabTitles = new String[]{"我的", "我回复的"};

    public MyPaiPagerAdapter pagerAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_pai);
        ButterKnife.bind(this);
        setSlidrCanBack();
        // Without a login the activity opens the login screen and finishes before any pager setup,
        // so the views are never configured.
        if (!UserSession.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        // The first tab title comes from the app configuration at run time.
        tabTitles[0] = ConfigHelper.getPaiName(mContext);
        setupViewPager();
    }
    public final void setupViewPager() {
        pagerAdapter = new MyPaiPagerAdapter(getSupportFragmentManager(), tabTitles);
        viewpager.setAdapter(pagerAdapter);
        // With two tabs, a limit of 2 keeps both pages alive while switching between them.
        viewpager.setOffscreenPageLimit(2);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(viewpager);
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Back closes the activity directly.
        finish();
    }
}
