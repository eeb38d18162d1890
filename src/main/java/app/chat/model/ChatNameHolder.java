/*
 * Holds one name string, taken from the constructor's second argument and returned by getName.
 */
package app.chat.model;

public class ChatNameHolder {
    public String name;
    public ChatNameHolder(int unused, String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
}
