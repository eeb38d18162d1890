/*
 * Two pages, each a MyGiftListFragment given its position, with titles read from string resources
 * through the application context.
 */
package com.pelmevex.app21751.fragment.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.fragment.gift.MyGiftListFragment;

/**
 * My gifts: the gifts received, then the gifts given.
 */
public class MyGiftPagerAdapter extends FragmentPagerAdapter {
    /**
     * Page count and titles both come from this array, so one more entry adds one more page.
     */
    private static final int[] TITLES = {R.string.my_gift_received, R.string.my_gift_sent};

    public MyGiftPagerAdapter(FragmentManager fm) {
        // With this behaviour only the page on screen is resumed; the other page is kept at most
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return MyGiftListFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return MyApplication.mContext.getString(TITLES[position]);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }
}
