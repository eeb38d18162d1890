package shared.framework.core.event;

/** The signed-in user's profile cover was changed. */
public class CoverChangedEvent {
}
