/*
 * Shows two tabs that switch one container between a 24-hour activity fragment and a total
 * activity fragment, hiding the inactive one rather than removing it. init first adds the tabs and
 * the 24h fragment, then attaches the selection listener, so the automatic selection of the first
 * added tab fires no callback. The total fragment is created only when its tab is first chosen.
 * While the view exists the fragment is registered on the application bus, and a Pai24hTabEvent
 * selects the first tab, which reuses the same switching path.
 */
package com.pelmevex.app21751.fragment.pai;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import core.app.module.event.Pai24hTabEvent;

/**
 *关注参与界面
 */

public class PaiSubscribeFragment extends BaseFragment {
    public TabLayout subscribe_tabLayout;
    /**
     * Array order fixes tab positions: index 0 is the 24h tab and index 1 the total tab, matching
     * the switch cases below.
     */
    public final String[] tabTitles = {"24h活跃度", "总活跃度"};
    public int selectedIndex;
    public TabLayout.Tab tab24h;
    /**
     * Set in initTabs; the listener calls into it, so tabs must be built before any tab is
     * selected.
     */
    public FragmentManager fragmentManager;
    public Pai24hActiveFragment fragment24h;
    public PaiTotalActiveFragment fragmentTotal;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paisubscribe;
    }

    @Override
    public void init() {
        // Tabs and the first fragment must exist before the listener is attached, which also needs
        // fragmentManager.
        initTabs();
        setupTabListener();
    }

    /**
     * Tab点击事件
     */
    public final void setupTabListener() {
        subscribe_tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // The other fragment is hidden first so only one is visible in the shared
                        // container.
                        if (fragmentTotal != null) {
                            fragmentManager.beginTransaction().hide(fragmentTotal).commit();
                        }
                        if (fragment24h == null) {
                            fragmentManager.beginTransaction().add(R.id.fragment_participate_container, fragment24h).commit();
                        } else {
                            fragmentManager.beginTransaction().show(fragment24h).commit();
                        }
                        selectedIndex = 0;
                        break;
                    case 1:
                        if (fragment24h != null) {
                            fragmentManager.beginTransaction().hide(fragment24h).commit();
                        }
                        if (fragmentTotal == null) {
                            // Built once on first selection; later selections only show the
                            // existing instance.
                            fragmentTotal = new PaiTotalActiveFragment();
                            fragmentManager.beginTransaction().add(R.id.fragment_participate_container, fragmentTotal).commit();
                        } else {
                            fragmentManager.beginTransaction().show(fragmentTotal).commit();
                        }
                        selectedIndex = 1;
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public final void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            subscribe_tabLayout.addTab(subscribe_tabLayout.newTab().setText(tabTitles[i]));
        }
        // Kept so onEvent can switch back to the first tab without looking it up again.
        tab24h = subscribe_tabLayout.getTabAt(0);
        fragmentManager = this.getFragmentManager();
        fragment24h = new Pai24hActiveFragment();
        // The 24h fragment is added eagerly so the default tab has content before any click.
        fragmentManager.beginTransaction().add(R.id.fragment_participate_container, fragment24h).commit();
        //注册eBus
        MyApplication.getBus().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initTabs so the bus does not deliver events after the view
        // is gone.
        MyApplication.getBus().unregister(this);
    }


    /**
     * @param event 刷新进入24h界面
     */
    public void onEvent(Pai24hTabEvent event) {
        // If the first tab is already selected, select triggers onTabReselected, which does
        // nothing here.
        tab24h.select();
    }


}
