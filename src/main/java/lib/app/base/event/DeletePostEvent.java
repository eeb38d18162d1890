package lib.app.base.event;

/**
 * A post (moment) was deleted.
 */
public class DeletePostEvent {
    private final int postId;

    public DeletePostEvent(int postId) {
        this.postId = postId;
    }

    public int getPostId() {
        return postId;
    }
}
