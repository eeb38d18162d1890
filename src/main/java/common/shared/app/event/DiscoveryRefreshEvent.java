package common.shared.app.event;

/**
 * Asks the Discover tab to reload its modules.
 */
public class DiscoveryRefreshEvent {
}
