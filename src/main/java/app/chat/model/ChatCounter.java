/*
 * Holds one integer set by the constructor and read back through getValue.
 */
package app.chat.model;

public class ChatCounter {
    public int value;
    public ChatCounter(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
