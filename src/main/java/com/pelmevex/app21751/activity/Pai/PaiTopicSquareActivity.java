/*
 * Shows a screen with two swipeable topic tabs and a close button. init sets the layout, binds
 * views through ButterKnife, then builds the pager and tabs and wires the close button, in that
 * order, since the view fields stay null until binding. Pressing back or the close button ends the
 * activity.
 */
package com.pelmevex.app21751.activity.Pai;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Pai.adapter.PaiTopciSquareAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

public class PaiTopicSquareActivity extends BaseActivity {

    /**
     * Two titles, so the adapter built from them drives a two-page pager.
     */
    public static final String[] tabTitles = new String[]{"话题排行榜", "最新话题"};
    public RelativeLayout rl_finish;
    public ViewPager viewpager;
    public TabLayout tabLayout;
    public PaiTopciSquareAdapter adapter;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paitopicsquare);
        // Must run before initTabs and initListener, which use the bound view fields.
        ButterKnife.bind(this);
        setSlidrCanBack();

        initTabs();
        initListener();
    }

    public final void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void initTabs() {
        // A limit of 2 exceeds the single other page, so both tab pages stay alive while swiping.
        viewpager.setOffscreenPageLimit(2);
        adapter = new PaiTopciSquareAdapter(getSupportFragmentManager(), tabTitles);
        viewpager.setAdapter(adapter);
        tabLayout.setTabTextColors(Color.GRAY, Color.BLACK);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Links tab selection and pager position both ways, so tapping a tab changes the page and
        // swiping changes the tab.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        viewpager.setCurrentItem(0);
    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly rather than using the default back handling.
        finish();
    }
}
