/*
 * Supplies the two pages of the friends pager: position 0 lists the users followed and every later
 * position lists fans. The count and tab labels come from the titles array.
 */
package com.pelmevex.app21751.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app21751.activity.My.myFriends.MyFansFragment;
import com.pelmevex.app21751.activity.My.myFriends.MyFollowsFragment;

/**
 * The follows page (0) and the fans page (1) of "my friends".
 */
public class MyFriendPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public MyFriendPagerAdapter(FragmentManager fm, String[] titles) {
        // The one-argument constructor keeps the older behaviour, where pages beside the visible
        // one are also resumed and are told their visibility through the user-visible hint.
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gets a fans page.
        return position == 0 ? new MyFollowsFragment() : new MyFansFragment();
    }

    @Override
    public int getCount() {
        // Page count equals the titles' length, so the array decides how many pages exist.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
