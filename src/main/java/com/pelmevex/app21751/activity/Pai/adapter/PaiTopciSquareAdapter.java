/*
 * Supplies the topic square's pages. Each getItem creates a new PaiTopicRankFragment whose
 * rankType is "rank" at position 0 and "new" at every other position. The page count and titles
 * come from the titles array passed to the constructor.
 */
package com.pelmevex.app21751.activity.Pai.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app21751.fragment.pai.PaiTopicRankFragment;

/**
 * The topic square's pages: the topic ranking, then the topics without rank numbers.
 */
public class PaiTopciSquareAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public PaiTopciSquareAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        PaiTopicRankFragment fragment = new PaiTopicRankFragment();
        fragment.rankType = position == 0 ? "rank" : "new";
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
