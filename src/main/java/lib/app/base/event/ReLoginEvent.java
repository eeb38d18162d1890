package lib.app.base.event;

/**
 * The user signed in again (another account, or after the session ended).
 */
public class ReLoginEvent {
}
