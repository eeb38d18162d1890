package core.app.module.event;

/**
 * Asks the activity rankings to show their 24-hour page.
 */
public class Pai24hTabEvent {
}
