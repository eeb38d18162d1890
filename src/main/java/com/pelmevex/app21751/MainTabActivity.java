/*
 * Builds the home screen's bottom tab bar from the static TABS list and keeps one fragment per tab
 * in main_tab_container. Tapping a label calls selectTab. It hides every fragment the
 * FragmentManager holds, shows the chosen tab's fragment (creating it under the tag "tab"+index
 * the first time) and recolors the labels. Tapping the current tab instead asks its fragment to
 * scroll to top and refresh. The selected index is saved as "tab" across recreation, and an intent
 * carrying "restart" recreates the activity, first applying "new_mode" as the night mode if
 * present.
 */
package com.pelmevex.app21751;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.baiduflow.BaiduTabEntity;
import com.pelmevex.app21751.fragment.BaiduNewsInfoFlowFragment;
import com.pelmevex.app21751.fragment.pangolin.TopNovelOrVideoFragment;
import com.pelmevex.app21751.base.BaseHomeFragment;
import com.pelmevex.app21751.fragment.PaiCustomFragment;
import com.pelmevex.app21751.fragment.ShortVideoFragment;
import com.pelmevex.app21751.fragment.discover.DiscoveryFragment;
import com.qianfanyun.base.util.NightModeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The main screen: the home tabs over a bottom tab bar. Settings screens come back here with
 * "restart" (and "new_mode" for the day/night choice) to apply what they changed.
 */
public class MainTabActivity extends BaseActivity {

    /** Emoji groups shown as tabs of the emoji panels; with more than one, a page holds a whole group. */
    public static int EMOJI_TAB_CONTENT = 1;

    /**
     * One tab: its label string resource and a factory that builds its fragment only when the tab
     * is first opened.
     */
    private static final class Tab {
        final int titleRes;
        final Supplier<BaseHomeFragment> fragment;

        Tab(int titleRes, Supplier<BaseHomeFragment> fragment) {
            this.titleRes = titleRes;
            this.fragment = fragment;
        }
    }

    /**
     * List order is tab order: index i becomes both the i-th label and the fragment tag "tab"+i,
     * so reordering changes which restored fragment a saved index finds.
     */
    private static final List<Tab> TABS = new ArrayList<>();

    static {
        TABS.add(new Tab(R.string.tab_discover, DiscoveryFragment::new));
        TABS.add(new Tab(R.string.tab_pai, PaiCustomFragment::new));
        TABS.add(new Tab(R.string.tab_short_video, ShortVideoFragment::new));
        TABS.add(new Tab(R.string.tab_news, () -> BaiduNewsInfoFlowFragment.newInstance(BaiduTabEntity.TYPE_NEW)));
        TABS.add(new Tab(R.string.tab_column, () -> TopNovelOrVideoFragment.newInstance(1, 0, false, null)));
    }

    private LinearLayout tabBar;
    private int currentTab = -1;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_tab);
        tabBar = findViewById(R.id.main_tab_bar);
        for (int i = 0; i < TABS.size(); i++) {
            final int index = i;
            TextView tabView = new TextView(this);
            tabView.setId(View.generateViewId());
            tabView.setText(TABS.get(i).titleRes);
            tabView.setGravity(Gravity.CENTER);
            tabView.setOnClickListener(v -> selectTab(index));
            // Zero width with weight 1 splits the bar evenly; with five tabs each label takes a
            // fifth.
            tabBar.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        if (!TABS.isEmpty()) {
            // After recreation currentTab is -1 again, so the restored index never counts as a
            // repeat tap and selectTab takes its full path, finding the fragment restored under
            // the same tag.
            selectTab(savedInstanceState == null ? 0 : savedInstanceState.getInt("tab", 0));
        }
    }

    private void selectTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        // A repeat tap on the shown tab makes no transaction at all.
        if (index == currentTab) {
            Fragment shown = fm.findFragmentByTag(tag(index));
            if (shown instanceof BaseHomeFragment) {
                ((BaseHomeFragment) shown).scrollToTopAndRefresh();
            }
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // Every fragment is hidden, not just the previous tab's, which also covers fragments
        // restored after recreation that this instance never tracked.
        for (Fragment fragment : fm.getFragments()) {
            transaction.hide(fragment);
        }
        Fragment fragment = fm.findFragmentByTag(tag(index));
        if (fragment == null) {
            // Built only when no fragment has this tag, so each tab's fragment is created once and
            // afterwards hidden and shown rather than replaced.
            transaction.add(R.id.main_tab_container, TABS.get(index).fragment.get(), tag(index));
        } else {
            transaction.show(fragment);
        }
        // Committed synchronously so the fragments are in place before labels and currentTab
        // change; the state-loss variant avoids an exception when called after state was saved.
        transaction.commitNowAllowingStateLoss();
        // Child i matches TABS index i because init added exactly one label per tab in order.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.qf_skin_color_main : R.color.label_unselected));
        }
        currentTab = index;
    }

    private static String tag(int index) {
        return "tab" + index;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the "restart" extra acts; "new_mode" without it is ignored. The mode is set before
        // recreate so the new instance uses it, and a missing value falls back to the current
        // mode.
        if (intent.getBooleanExtra("restart", false)) {
            if (intent.hasExtra("new_mode")) {
                NightModeUtil.setNightMode(intent.getIntExtra("new_mode", NightModeUtil.getNightMode()));
            }
            recreate();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // currentTab is -1 until a tab is selected; clamping to 0 makes a restore open the first
        // tab.
        outState.putInt("tab", Math.max(currentTab, 0));
    }
}
