/*
 * Supplies the two pages of the chat home tabs and lets the host push refreshes into them. getItem
 * builds both fragments together on its first call and keeps them in fields, so the refresh
 * methods and isContactsActive reach the same instances it returned. Before that first call those
 * methods do nothing and isContactsActive returns false. Position 0 is the contacts page and every
 * other position is the history page.
 */
package com.pelmevex.app21751.fragment.chat.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app21751.fragment.chat.ChatAllHistoryFragment;
import com.pelmevex.app21751.fragment.chat.ChatContactsFragment;

 /**
 * 聊天首页tab适配器
 */

public class ChatPagerAdapter extends FragmentPagerAdapter {

    /**
     * Read by position in getPageTitle, so it needs at least as many entries as getCount returns,
     * which is 2.
     */
    public String[] titles;

    public ChatAllHistoryFragment allHistoryFragment;
    public ChatContactsFragment contactsFragment;

    public ChatPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        if (allHistoryFragment == null) {
            allHistoryFragment = new ChatAllHistoryFragment();
        }
        if (contactsFragment == null) {
            contactsFragment = new ChatContactsFragment();
        }
        if (i == 0) {
            return contactsFragment;
        }
        return allHistoryFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Refreshes only the page at currentItem, using the same mapping as getItem: 0 means contacts
     * and anything else means history.
     */
    public void refreshPage(int currentItem) {
        if (currentItem == 0) {
            if (contactsFragment != null) {
                contactsFragment.onPageRefresh();
            }
        } else {
            if (allHistoryFragment != null) {
                allHistoryFragment.onPageRefresh();
            }
        }
    }

    //刷新联系人
    public void refreshContacts() {
        if (contactsFragment != null) {
            contactsFragment.refreshData();
        }
    }

    //刷新全部聊天列表
    public void refreshAllHistory() {
        if (allHistoryFragment != null) {
            allHistoryFragment.refreshData();
        }
    }

    public boolean isContactsActive() {
         return contactsFragment != null && contactsFragment.isActive();
     }
}
