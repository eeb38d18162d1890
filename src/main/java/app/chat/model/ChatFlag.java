/*
 * Wraps one boolean set by the constructor and read back through isActive.
 */
package app.chat.model;

public class ChatFlag {
    public boolean active;
    public ChatFlag(boolean active, String unused, int unused2) {
        this.active = active;
    }
    public boolean isActive() {
        return active;
    }
}
