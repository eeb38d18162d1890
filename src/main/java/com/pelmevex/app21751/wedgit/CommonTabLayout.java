package com.pelmevex.app21751.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.R;

import java.util.List;

/**
 * A row of tabs, one per page of a ViewPager, titled by the pager's page titles; the current page's tab is
 * highlighted and a tap on a tab shows its page.
 */
public class CommonTabLayout extends LinearLayout {

    private ViewPager viewPager;
    private int currentTab;
    private boolean isFirstDraw;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
        setCurrentTab(pager.getCurrentItem());
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.qf_skin_color_main : R.color.color_666666));
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Whether the tabs are drawn for the first time. */
    public void setIsFirstDraw(boolean isFirstDraw) {
        this.isFirstDraw = isFirstDraw;
    }

    /** New titles for the tabs, in order. */
    public void updateTitles(List<String> titles) {
        for (int i = 0; i < getChildCount() && i < titles.size(); i++) {
            ((TextView) getChildAt(i)).setText(titles.get(i));
        }
    }
}
