package lib.shared.core.event.classify;

/**
 * Closes the screens of the publish-a-post flow.
 */
public class CloseClassifyEvent {
}
