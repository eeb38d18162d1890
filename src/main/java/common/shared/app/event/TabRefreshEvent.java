package common.shared.app.event;

/**
 * Asks the shown home tab to reload.
 */
public class TabRefreshEvent {
}
