package lib.framework.core.event;

/**
 * Asks the screens showing server data to load it again.
 */
public class RefreshDataEvent {
}
