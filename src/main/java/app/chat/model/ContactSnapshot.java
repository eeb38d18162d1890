/*
 * Holds a list of contact detail entities and an integer index. Nothing copies the list, so
 * setContacts keeps the caller's reference; contacts stays null and index 0 until their setters
 * run.
 */
package app.chat.model;

import com.pelmevex.app21751.entity.chat.ContactsDetailEntity;

import java.util.List;

public class ContactSnapshot {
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
