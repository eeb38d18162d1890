/*
 * Shows a titled page with a tab strip over two pages of threads, "latest posted" and "latest
 * replied". The title and the visibility of the back button come from the arguments. Each pager
 * page is made with a SELECT_ORDER argument taken from ORDERS at its position, so the titles and
 * ORDERS must stay the same length and in the same order.
 */
package com.pelmevex.app21751.fragment.forum;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseFragment;

/**
 * The community page: its title ("top_tab_name") over the threads of all boards, latest posted and latest
 * replied. With "fromActivity" it has a back button that closes its screen.
 */
public class ForumCustomFragment extends BaseFragment {
    /**
     * Index 0 is the order for the first tab and index 1 for the second; getItem reads them by
     * pager position.
     */
    private static final String[] ORDERS = {"dateline", "lastpost"};

    public static ForumCustomFragment newInstance(Bundle bundle) {
        ForumCustomFragment fragment = new ForumCustomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_custom;
    }

    @Override
    protected void init() {
        // With no arguments an empty bundle is used, so the title is null and the back button is
        // hidden, because getBoolean defaults to false.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        View root = getView();
        ((TextView) root.findViewById(R.id.tv_title)).setText(args.getString("top_tab_name"));
        View back = root.findViewById(R.id.rl_finish);
        back.setVisibility(args.getBoolean("fromActivity") ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> requireActivity().finish());
        final String[] titles = {getString(R.string.forum_latest_publish), getString(R.string.forum_latest_reply)};
        ViewPager viewPager = root.findViewById(R.id.viewpager);
        // getItem runs only for positions the FragmentManager has no fragment for yet, so each
        // page's order argument is set once, when the page is created.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = position == 0 ? new ForumLatestPublishFragment() : new ForumLatestReplyFragment();
                Bundle order = new Bundle();
                order.putString("SELECT_ORDER", ORDERS[position]);
                fragment.setArguments(order);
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
        });
        ((TabLayout) root.findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
