/*
 * Wraps one integer position given to the constructor, read back through getPosition.
 */
package app.social;

public class PositionHolder {
    public int position;

    public PositionHolder(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
