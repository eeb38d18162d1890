package app.base;

/**
 * Base of the events posted on the app's bus; {@link #tag} names the sender or the page it is for.
 */
public class BaseEvent {
    public String tag;
}
