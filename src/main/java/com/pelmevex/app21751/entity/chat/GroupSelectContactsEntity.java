/*
 * A ret/text result whose data is a flat list of ContactsDetailEntity people.
 */
package com.pelmevex.app21751.entity.chat;

import java.util.List;

/**
 * A list of people to pick from.
 */
public class GroupSelectContactsEntity {
    public int ret;
    public String text;
    public List<ContactsDetailEntity> data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public List<ContactsDetailEntity> getData() {
        return data;
    }
}
