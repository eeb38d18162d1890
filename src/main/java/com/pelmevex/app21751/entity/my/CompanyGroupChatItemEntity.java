/*
 * A titled list of group chats, each with a name and an int member_num. Fields are public with
 * getters only. items is null when absent, and member_num reads 0 when not sent.
 */
package com.pelmevex.app21751.entity.my;

import java.util.List;

/** The group chats a company's page offers. */
public class CompanyGroupChatItemEntity {
    public String title;
    public List<GroupItem> items;

    public String getTitle() {
        return title;
    }

    public List<GroupItem> getItems() {
        return items;
    }

    public static class GroupItem {
        public String name;
        public int member_num;

        public String getName() {
            return name;
        }

        public int getMember_num() {
            return member_num;
        }
    }
}
