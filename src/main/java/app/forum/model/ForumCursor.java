/*
 * Holds one integer cursor given at construction and returned by getCursor.
 */
package app.forum.model;

public class ForumCursor {

    public int cursor;

    public ForumCursor(int cursor) {
        this.cursor = cursor;
    }

    public int getCursor() {
        return cursor;
    }
}
