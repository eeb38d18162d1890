/*
 * Pairs a contact detail entity with an unread count and a remark; everything starts at its
 * default (null or 0) and is set through setters, with no validation.
 */
package app.profile;

import com.pelmevex.app21751.entity.chat.ContactsDetailEntity;

public class ContactInfo {
  public ContactsDetailEntity contact;
  public int unreadCount;
  public String remark;

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public ContactsDetailEntity getContact() {
    return contact;
  }

  public String getRemark() {
    return remark;
  }

  public void setContact(ContactsDetailEntity contact) {
    this.contact = contact;
  }

  public int getUnreadCount() {
    return unreadCount;
  }

  public void setUnreadCount(int unreadCount) {
    this.unreadCount = unreadCount;
  }
}
