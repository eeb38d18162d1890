/*
 * Hosts two tabs, 关注 and 粉丝, in a ViewPager and rewrites their titles from ProfileCountEvent
 * counts posted on the app bus. init registers on the bus first. A signed-out user is sent to
 * LoginActivity and this screen finishes. Otherwise init reads which tab to open from a view
 * intent's type query parameter or a toFans extra, and only then builds the pager.
 */
package com.pelmevex.app21751.activity.My.myFriends;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.adapter.MyFriendPagerAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import common.base.app.event.social.ProfileCountEvent;
import lib.common.account.session.UserSession;

/**
 * 我的好友
 */
public class MyFriendActivity extends BaseActivity {

    public TextView tv_title;
    public RelativeLayout rl_finish;
    public TabLayout mTabLayout;
    public ViewPager viewpager;

    /**
     * The order fixes the tab indexes, 0 for 关注 and 1 for 粉丝, which initView and onEvent rely on.
     */
    public static String[] tabTitles = new String[]{"关注", "粉丝"};
    public MyFriendPagerAdapter pagerAdapter;
    public String initialType; // 为"1"时打开粉丝页

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_friend);

        ButterKnife.bind(this);
        setSlidrCanBack();
        // Registration comes before the login check, so the early-finish path is still
        // unregistered in onDestroy.
        MyApplication.getBus().register(this);

        if (!UserSession.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }

        try {
            if (getIntent() != null) {
                // A view intent takes the type from the URI query, so ?type=1 opens the fans tab;
                // other intents use the toFans boolean extra.
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        initialType = uri.getQueryParameter("type");
                    }
                } else {
                    if (getIntent().getBooleanExtra("toFans", false)) {
                        initialType = "1";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        initView();
    }

    public final void initView() {
        tv_title.setText("我的好友");
        pagerAdapter = new MyFriendPagerAdapter(getSupportFragmentManager(), tabTitles);
        viewpager.setAdapter(pagerAdapter);
        // With only two pages, this limit keeps both fragments attached, so both can load and post
        // their counts without a tab switch.
        viewpager.setOffscreenPageLimit(2);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(viewpager);
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);

        // Any value other than "1", including none, leaves the first tab selected.
        if (!TextUtils.isEmpty(initialType) && initialType.equals("1")) {
            TabLayout.Tab fansTab = mTabLayout.getTabAt(1);
            fansTab.select();
        }

        rl_finish.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                MyFriendActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    // 用关注和粉丝数量更新标签标题
    public void onEvent(ProfileCountEvent event) {
        try {
            if (event != null && mTabLayout != null) {
                // Empty counts are skipped, so an event carrying only one count leaves the other
                // title unchanged.
                if (!TextUtils.isEmpty(event.getFollowsCount())) {
                    mTabLayout.getTabAt(0).setText(String.format("关注（%s）", event.getFollowsCount()));
                }
                if (!TextUtils.isEmpty(event.getFansCount())) {
                    mTabLayout.getTabAt(1).setText(String.format("粉丝（%s）", event.getFansCount()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAppTheme() {
    }
}
