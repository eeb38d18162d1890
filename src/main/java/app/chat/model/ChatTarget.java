/*
 * Describes a target by an id plus either a name or an online flag, depending on which constructor
 * builds it.
 */
package app.chat.model;

public class ChatTarget {
    public String id;
    public String name;
    public boolean online;

    /**
     * Only id and name are assigned here, so online keeps its default of false.
     */
    public ChatTarget(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }
    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * Only id and online are assigned here, so name stays null.
     */
    public ChatTarget(String id, boolean online) {
        this.id = id;
        this.online = online;
    }

}
