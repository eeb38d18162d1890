package common.base.app.event.social;

/** The signed-in user's fan and follow counts; an empty count is not known by the sender. */
public class ProfileCountEvent {
    public String fansCount;
    public String followsCount;

    public ProfileCountEvent(String fansCount, String followsCount) {
        this.fansCount = fansCount;
        this.followsCount = followsCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getFollowsCount() {
        return followsCount;
    }
}
