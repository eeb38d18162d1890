package com.pelmevex.app21751.classify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.classify.entity.ClassifyCountExt;
import com.pelmevex.app21751.classify.fragment.MyClassifyFragment;
import com.pelmevex.app21751.wedgit.CommonTabLayout;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import lib.common.account.session.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's own classified posts in four tabs. It requires a logged-in session and listens
 * on the app bus for tab counts.
 */
public class MyClassifyActivity extends BaseActivity {

    public CommonTabLayout tabLayout;
    /**
     * Starts on index 1, the second of the four tabs, when no extra says otherwise.
     */
    public int tabPosition = 1;
    public int refreshCount;
    public Custom2btnDialog publishDialog;
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_my_classify);
        // A logged-out user is sent to login, and this screen closes before any bus registration
        // or tab setup happens.
        if (!UserSession.getInstance().isLogin()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        setSlidrCanBack();
        // The guard keeps init and onNewIntent from registering this activity on the bus twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        if (getIntent() != null) {
            // Tab index runs 0 to 3. init falls back to 1 here, while onNewIntent falls back to 0.
            tabPosition = getIntent().getIntExtra("TAB_POSITION", 1);
            refreshCount = getIntent().getIntExtra("new_refresh", 0);
        }
        loadTabs();
    }

    public final void loadTabs() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewpager);
        setupToolbar(toolbar, "我的分类");
        // A new adapter is built on every call, so onNewIntent rebuilds all four pages.
        viewPager.setAdapter(new ClassifyPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        // Both the pager and the tab strip are moved, so the shown page and the highlighted tab
        // agree.
        viewPager.setCurrentItem(tabPosition);
        tabLayout.setCurrentTab(tabPosition);
        tabLayout.setIsFirstDraw(true);
    }

    public class ClassifyPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * This order must match getItem and the titles built in onEvent. Counts read 0 until an
         * event arrives.
         */
        public String[] titles = {"审核中(0)", "显示中(0)", "未支付(0)", "已过期(0)"};
        public MyClassifyFragment aliveFragment;
        public MyClassifyFragment pendingFragment;
        public MyClassifyFragment outdateFragment;

        public MyClassifyFragment waitPayFragment;

        public ClassifyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentManager manager = fragment.getFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            trans.remove(fragment);
            trans.commit();
        }

        @Override
        public Fragment getItem(int index) {
            Fragment fragment;
            // Each page's fragment gets a "position" argument of its index plus one, so index 2
            // gets 3. Fragments are kept in fields, so each page is created once per adapter.
            switch (index) {
                case 0:
                // Any index outside 0 to 3 falls back to the first tab's fragment.
                default:
                    if (pendingFragment == null) {
                        Bundle args0 = new Bundle();
                        args0.putInt("position", 1);
                        pendingFragment = MyClassifyFragment.newInstance(args0);
                    }
                    fragment = pendingFragment;
                    break;
                case 1:
                    if (aliveFragment == null) {
                        Bundle args1 = new Bundle();
                        args1.putInt("position", 2);
                        aliveFragment = MyClassifyFragment.newInstance(args1);

                    }
                    fragment = aliveFragment;
                    break;
                case 2:
                    if (waitPayFragment == null) {
                        Bundle args2 = new Bundle();
                        args2.putInt("position", 3);
                        waitPayFragment = MyClassifyFragment.newInstance(args2);
                    }
                    fragment = waitPayFragment;
                    break;
                case 3:
                    if (outdateFragment == null) {
                        Bundle args2 = new Bundle();
                        args2.putInt("position", 4);
                        outdateFragment = MyClassifyFragment.newInstance(args2);
                    }
                    fragment = outdateFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Rebuilds all four titles in the adapter's order, so a pending count of 5 gives "审核中(5)". A
     * null event changes nothing.
     */
    public void onEvent(ClassifyCountExt classifyCountExt) {
        if (classifyCountExt != null) {
            List<String> tabs = new ArrayList<>();
            tabs.add("审核中(" + classifyCountExt.getPending() + ")");
            tabs.add("显示中(" + classifyCountExt.getAlive() + ")");
            tabs.add("未支付(" + classifyCountExt.getWaitPay() + ")");
            tabs.add("已过期(" + classifyCountExt.getOutdate() + ")");
            tabLayout.updateTitles(tabs);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (intent != null) {
            tabPosition = intent.getIntExtra("TAB_POSITION", 0);
            refreshCount = intent.getIntExtra("new_refresh", 0);
        }
        loadTabs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshCount is not reset here, so the dialog shows again on every resume until a new
        // intent brings 0.
        if (refreshCount != 0) {
            if (publishDialog == null) {
                // One dialog is created and then reused across resumes.
                publishDialog = new Custom2btnDialog(this);
            }
            String title = getResources().getString(R.string.first_publish_title);
            // The count is passed as a string, so 3 becomes "3".
            String content = getResources().getString(R.string.first_publish_content, refreshCount + "");
            publishDialog.showInfo(title, content, "确定", null);
            // The listener is set again on each resume, and confirming only dismisses the dialog.
            publishDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    publishDialog.dismiss();
                }
            });
        }
    }
}
