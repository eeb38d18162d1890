/*
 * Pairs a position with an expanded flag; they start as 0 and false and change through setters.
 */
package app.social;

public class ExpandState {
    public int position;
    public boolean expanded;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean getExpanded() {
        return expanded;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
