/*
 * Holds max, current and total; only total has a setter, so max and current stay 0 unless the
 * public fields are assigned.
 */
package app.progress;

public class ProgressCounter {
    public int max;
    public int current;
    public int total;

    public void setTitle(String title) {
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getMax() {
        return max;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }
}
