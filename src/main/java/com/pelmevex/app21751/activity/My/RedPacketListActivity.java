/*
 * Shows two tabbed pages of red packet lists in a pager, opening on the second tab when the intent
 * carries a non-zero type. init binds the views, then initViews sets the toolbar title, attaches
 * RedPacketPagerAdapter and links the tab strip to the pager. The adapter creates each page
 * fragment once and hands back the cached instance on later requests.
 */
package com.pelmevex.app21751.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.fragment.packet.RedPacketActivitiesFragment;
import com.pelmevex.app21751.fragment.packet.RedPacketShareFragment;
import com.pelmevex.app21751.wedgit.PagerSlidingTabStrip;

public class RedPacketListActivity extends BaseActivity {

    public Toolbar toolbar;
    public PagerSlidingTabStrip tabLayout;
    public ViewPager vpContent;

    public RedPacketPagerAdapter pagerAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_list);
        ButterKnife.bind(this);
        setSlidrCanBack();
        initViews();
    }

    public final void initViews() {
        initToolbar(toolbar, mContext.getResources().getString(R.string.red_packet_list));
        // type stays 0 when there is no intent or no extra; only a non-zero value, such as 2,
        // selects index 1.
        int type = 0;
        if(getIntent() != null) {
            Intent intent = getIntent();
            type = intent.getIntExtra("type", 0);
        }
        pagerAdapter = new RedPacketPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps the page not on screen alive as well.
        vpContent.setOffscreenPageLimit(2);
        tabLayout.setViewPager(vpContent);
        if(type != 0){
            vpContent.setCurrentItem(1);
        }
    }

    public void onRetry() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Page count and titles come from the two-entry titles array, so getPageTitle accepts only
     * positions 0 and 1.
     */
    public class RedPacketPagerAdapter extends FragmentStatePagerAdapter{

        public RedPacketActivitiesFragment activitiesFragment;
        public RedPacketShareFragment shareFragment;

        public String[] titles = new String[]{
                "活动红包",
                "现金红包"
        };

        public RedPacketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * After the base class handles destruction, the fragment is also removed through its own
         * fragment manager in a separate transaction.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentManager fm = fragment.getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commit();
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    if(shareFragment == null){
                        shareFragment = RedPacketShareFragment.newInstance();
                    }
                    return shareFragment;
                default:
                    if(activitiesFragment == null){
                        activitiesFragment = RedPacketActivitiesFragment.newInstance();
                    }
                    return activitiesFragment;
            }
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
}
