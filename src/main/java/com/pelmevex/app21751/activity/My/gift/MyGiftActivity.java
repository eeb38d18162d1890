/*
 * Hosts the user's gift pages as tabs over a ViewPager filled by MyGiftPagerAdapter. When no user
 * is logged in, it opens the login screen instead and closes itself.
 */
package com.pelmevex.app21751.activity.My.gift;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.fragment.adapter.MyGiftPagerAdapter;
import com.pelmevex.app21751.wedgit.PagerSlidingTabStrip;

import lib.common.account.session.UserSession;

public class MyGiftActivity extends BaseActivity {
    public PagerSlidingTabStrip tabLayout;
    public ViewPager vp_content;
    public RelativeLayout rl_finish;
    public MyGiftPagerAdapter pagerAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_gift);
        ButterKnife.bind(this);
        setSlidrCanBack();
        // A logged-out user is sent to LoginActivity and this screen finishes; the early return
        // skips initPager and the finish-area listener.
        if (!UserSession.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        initPager();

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

    /**
     * Sets the adapter on the pager first, then hands the pager to the tab strip.
     */
    public final void initPager() {
        pagerAdapter = new MyGiftPagerAdapter(getSupportFragmentManager());
        vp_content.setAdapter(pagerAdapter);
        tabLayout.setViewPager(vp_content);
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this activity.
        finish();
    }
}
