/*
 * A single enabled flag, false until set through setEnabled.
 */
package app.social;

public class ToggleState {
    public boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
