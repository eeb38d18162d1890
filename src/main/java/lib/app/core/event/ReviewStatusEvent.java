package lib.app.core.event;

/**
 * The review status of the signed-in user's profile changed (0 under review, 2 refused).
 */
public class ReviewStatusEvent {
    private int status;

    public ReviewStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
