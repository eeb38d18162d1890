/*
 * Holds one mutable integer index, which is 0 until setIndex is called.
 */
package app.forum.model;

public class ForumIndex {
    public int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
