/*
 * Pairs a list of contact detail entities with an integer index, reachable as public fields or
 * through getters and setters. The setter keeps the caller's list reference, so later changes to
 * that list show here; contacts is null and index is 0 until set.
 */
package app.chat.model;

import com.pelmevex.app21751.entity.chat.ContactsDetailEntity;

import java.util.List;

public class ContactList {
    public List<ContactsDetailEntity> contacts;
    public int index;

    public int getIndex() {
        return index;
    }

    public List<ContactsDetailEntity> getContacts() {
        return contacts;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setContacts(List<ContactsDetailEntity> contacts) {
        this.contacts = contacts;
    }

}
