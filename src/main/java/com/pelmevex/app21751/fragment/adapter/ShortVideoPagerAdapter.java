/*
 * Builds the pages of a pager, one NewDetailVideoFragment per title, each made with its position
 * and the shared tag. The array of pages is filled in the constructor and then kept in step with
 * the fragments the FragmentManager actually attaches. refreshPage reloads a page only while that
 * fragment is added.
 */
package com.pelmevex.app21751.fragment.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app21751.fragment.pai.NewDetailVideoFragment;

/**
 * The short-video tab's pages: recommended videos (0), then followed users' videos (1); both carry
 * the tab's tag for its red dot.
 */
public class ShortVideoPagerAdapter extends FragmentPagerAdapter {
    /**
     * Fixes the page count and the tab labels; position i of titles labels pages[i].
     */
    private final String[] titles;
    private final NewDetailVideoFragment[] pages;

    public ShortVideoPagerAdapter(FragmentManager fm, String[] titles, String tag) {
        // With this behaviour only the page on screen is resumed; its neighbours stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        pages = new NewDetailVideoFragment[titles.length];
        for (int i = 0; i < titles.length; i++) {
            // The fragment's position is its index, so titles {a, b} give pages made with 0 and 1.
            pages[i] = NewDetailVideoFragment.newInstance(i, tag);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // When a fragment for this position is restored, the FragmentManager returns that fragment
        // rather than calling getItem, so the array is updated to point at the one really shown.
        Object item = super.instantiateItem(container, position);
        pages[position] = (NewDetailVideoFragment) item;
        return item;
    }

    /** Loads the page's videos again. */
    public void refreshPage(int position) {
        // A page that isn't attached yet is skipped, so this call does nothing before the pager
        // has built that position.
        if (pages[position].isAdded()) {
            pages[position].refresh();
        }
    }
}
