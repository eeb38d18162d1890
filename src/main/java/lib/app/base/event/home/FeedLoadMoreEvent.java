package lib.app.base.event.home;

/**
 * A home feed asks for its next page.
 */
public class FeedLoadMoreEvent {
}
