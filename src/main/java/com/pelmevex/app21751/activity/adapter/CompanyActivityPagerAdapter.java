/*
 * Supplies a ViewPager with one fragment per tab. Titles come from the tab list, and pages come
 * from the fragment list at the same index.
 */
package com.pelmevex.app21751.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app21751.base.BaseScrollFragment;
import com.pelmevex.app21751.entity.my.CompanyActivityEntity;

import java.util.List;

public class CompanyActivityPagerAdapter extends FragmentPagerAdapter {

    public List<BaseScrollFragment> fragments;
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs;

    public CompanyActivityPagerAdapter(FragmentManager fm, List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabItems, List<BaseScrollFragment> remenFragmentList) {
        super(fm);
        tabs = tabItems;
        fragments = remenFragmentList;
    }

    @Override
    public int getCount() {
        // The count comes from tabs alone, so fragments needs at least as many entries as tabs.
        // For example, 3 tabs and 2 fragments would fail when page 2 is requested.
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getText();
    }
}
