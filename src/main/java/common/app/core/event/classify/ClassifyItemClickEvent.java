package common.app.core.event.classify;

/**
 * A classified post was opened from a list.
 */
public class ClassifyItemClickEvent {

    private final int infoId;

    public ClassifyItemClickEvent(int infoId) {
        this.infoId = infoId;
    }

    public int getInfoId() {
        return infoId;
    }
}
