/*
 * A mutable event with public fields and setters, filled by the poster before it goes on the bus
 * and read by subscribers. The follow button path fills success, userId and followState. The
 * ranking path fills activePosition and the entry flags. Only followState is given a meaning by
 * the code itself, through isFollow.
 */
package shared.framework.core.event;

/**
 * Posted on the bus after a follow or unfollow: by a user list's follow button (success, userId,
 * followState) and by a profile opened from an activity ranking (its position and entry flags).
 */
public class FollowResultEvent {
    public boolean success;
    public int userId;
    public int followState;
    public int beFollowedState;
    /**
     * -1 means no ranking position was set, as in an event posted by a follow button.
     */
    public int activePosition = -1;
    public boolean enterFrom24Active;
    public boolean enterFromTotalActive;
    public boolean fromZan;
    public int listHowLong;
    public int listWho;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Only the value 1 counts as following; 0 and any other value read as not following.
     */
    public boolean isFollow() {
        return followState == 1;
    }

    public int getFollowStatus() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public void setBeFollowedState(int beFollowedState) {
        this.beFollowedState = beFollowedState;
    }

    public void setActivePosition(int activePosition) {
        this.activePosition = activePosition;
    }

    public void setEnterFrom24Active(boolean enterFrom24Active) {
        this.enterFrom24Active = enterFrom24Active;
    }

    public void setEnterFromTotalActive(boolean enterFromTotalActive) {
        this.enterFromTotalActive = enterFromTotalActive;
    }

    public void setFromZan(boolean fromZan) {
        this.fromZan = fromZan;
    }

    public void setListHowLong(int listHowLong) {
        this.listHowLong = listHowLong;
    }

    public void setListWho(int listWho) {
        this.listWho = listWho;
    }
}
