/*
 * Wraps a single integer count given at construction and returned unchanged.
 */
package app.jsbridge;

public class CountHolder {
    public int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
