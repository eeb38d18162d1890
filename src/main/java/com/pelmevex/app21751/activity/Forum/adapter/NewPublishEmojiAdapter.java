/*
 * Splits the type-0 emoji set from DisplayRules into pages of up to 20, one
 * NewPublishEmojiPageFragment per page.
 */
package com.pelmevex.app21751.activity.Forum.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app21751.fragment.forum.NewPublishEmojiPageFragment;
import com.qianfan.DisplayRules;

public class NewPublishEmojiAdapter extends FragmentPagerAdapter {


    public NewPublishEmojiAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        int pageSize = 20; // 每页显示的最大数量
        // Ceiling division: 41 emojis give (40+20)/20 = 3 pages, 20 give 1 page, and 0 give
        // (-1+20)/20 = 0 pages.
        int pagerCount = (DisplayRules.getAllByType(0).size()-1 + pageSize) / pageSize;
        return pagerCount;
    }

    @Override
    public NewPublishEmojiPageFragment getItem(int position) {
        return new NewPublishEmojiPageFragment(position, 0);
    }
}
