/*
 * Wraps one label string passed to the constructor; null is stored as is.
 */
package app.jsbridge;

public class LabelHolder {
    public String label;

    public LabelHolder(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
