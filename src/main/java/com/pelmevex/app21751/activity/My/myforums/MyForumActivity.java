/*
 * Shows the user's own forum posts in two swipeable tabs after checking that someone is logged in.
 * Without a session it opens the login screen and closes itself, so initViews never runs.
 */
package com.pelmevex.app21751.activity.My.myforums;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.adapter.MyForumPagerAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import lib.common.account.session.UserSession;

public class MyForumActivity extends BaseActivity {

    public TextView tv_title;
    public RelativeLayout rl_finish;
    public TabLayout mTabLayout;
    public ViewPager viewpager;

    public MyForumPagerAdapter pagerAdapter;
    /**
     * Titles for the two tabs, handed to MyForumPagerAdapter.
     */
    public static String[] tabTitles = new String[]{"发帖", "回帖"};

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_forum);
        ButterKnife.bind(this);
        // The login check comes after binding, so the layout is inflated even when the user is
        // sent to log in.
        if (!UserSession.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        } else {
            setSlidrCanBack();
            initViews();
        }

    }

    public final void initViews() {
        tv_title.setText("我的帖子");
        pagerAdapter = new MyForumPagerAdapter(getSupportFragmentManager(), tabTitles);
        viewpager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so switching tabs keeps the other page alive instead of
        // rebuilding it.
        viewpager.setOffscreenPageLimit(2);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Links tabs and pager so that picking a tab switches pages and swiping moves the tab
        // indicator.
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
        // Back closes the activity directly without calling super.onBackPressed.
        this.finish();
    }
}
