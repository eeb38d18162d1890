/*
 * Holds a sort index and a selected flag, starting at 0 and false; setters change them
 * independently, with no range check on the index.
 */
package app.social;

public class SelectionState {
    public int sortIndex;
    public boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getSelected() {
        return selected;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }
}
