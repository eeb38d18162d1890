/*
 * Two fixed page titles give two pages; each page is a PopularityRankFragment for the same uid,
 * with the page position passed along.
 */
package com.pelmevex.app21751.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app21751.fragment.gift.PopularityRankFragment;

/**
 * A user's popularity rankings: this week's (0) and of all time (1).
 */
public class GiftListPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"周榜", "总榜"};

    private final int uid;

    public GiftListPagerAdapter(FragmentManager fm, int uid) {
        super(fm);
        this.uid = uid;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position, so each
        // page's fragment is made once.
        return PopularityRankFragment.newInstance(uid, position);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
