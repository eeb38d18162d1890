/*
 * Supplies the two pages of the moments pager: position 0 lists published moments and every later
 * position lists replied ones. The tab labels and the page count come from the titles array.
 */
package com.pelmevex.app21751.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app21751.activity.My.mypai.MyPublishPaiFragment;
import com.pelmevex.app21751.activity.My.mypai.MyReplyPaiFragment;

/**
 * My moments: the ones I published, then the ones I replied to.
 */
public class MyPaiPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public MyPaiPagerAdapter(FragmentManager fm, String[] titles) {
        // Uses the default behaviour, where neighbouring pages are resumed as well as the visible
        // one.
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gets the replied list.
        return position == 0 ? new MyPublishPaiFragment() : new MyReplyPaiFragment();
    }

    @Override
    public int getCount() {
        // The count follows the titles' length.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
