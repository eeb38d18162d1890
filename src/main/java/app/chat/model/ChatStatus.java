/*
 * Bundles an enabled flag, a label and a count, all set together by the constructor and read back
 * through getters. The fields are public, so they can also be changed directly after construction.
 */
package app.chat.model;

public class ChatStatus {
    public boolean enabled;
    public String label;
    public int count;
    public ChatStatus(boolean enabled, String label, int count) {
        this.enabled = enabled;
        this.label = label;
        this.count = count;
    }
    public int getCount() {
        return count;
    }
    public String getLabel() {
        return label;
    }
    public boolean isEnabled() {
        return enabled;
    }
}
