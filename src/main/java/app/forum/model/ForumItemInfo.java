/*
 * Pairs an integer item id with an item name, both changed through setters. The id starts at 0 and
 * the name at null until set.
 */
package app.forum.model;

public class ForumItemInfo {
    public int itemId;
    public String itemName;

    public String getItemName() {
        return itemName;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }
}
