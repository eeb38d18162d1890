/*
 * Holds one selected index that starts at -1 rather than 0, so an untouched object differs from a
 * choice of index 0.
 */
package app.forum.model;

public class ForumSelection {
    public int selection=-1;

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }
}
