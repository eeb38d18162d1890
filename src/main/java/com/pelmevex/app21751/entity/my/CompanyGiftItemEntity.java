/*
 * A titled list of gifts, each with a name and an int count num. Fields are public with getters
 * only. items is null when absent, and num is 0 when not sent.
 */
package com.pelmevex.app21751.entity.my;

import java.util.List;

/** The gifts a company's page has received. */
public class CompanyGiftItemEntity {
    public String title;
    public List<GiftItem> items;

    public String getTitle() {
        return title;
    }

    public List<GiftItem> getItems() {
        return items;
    }

    public static class GiftItem {
        public String name;
        public int num;

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }
    }
}
