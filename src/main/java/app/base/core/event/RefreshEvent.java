package app.base.core.event;

/**
 * Something a screen shows changed: type says what ("refresh_data": the weather's city), data the new value.
 */
public class RefreshEvent {

    private final String type;
    private final String data;

    public RefreshEvent(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
