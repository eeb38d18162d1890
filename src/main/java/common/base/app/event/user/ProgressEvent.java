package common.base.app.event.user;

/** The users the signed-in user follows changed. */
public class ProgressEvent {
}
