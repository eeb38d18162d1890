package lib.app.base.event.home;

/**
 * A home feed's content changed.
 */
public class FeedUpdateEvent {
}
