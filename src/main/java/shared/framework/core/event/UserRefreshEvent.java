package shared.framework.core.event;

/** A user's home page should load again. */
public class UserRefreshEvent {
}
