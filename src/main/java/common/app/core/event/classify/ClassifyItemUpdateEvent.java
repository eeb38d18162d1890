package common.app.core.event.classify;

/**
 * A post of mine changed (type 1: refreshed or pinned); position and index tell where it stands in its list.
 */
public class ClassifyItemUpdateEvent {

    private final int type;
    private final int infoId;
    private final int position;
    private final int index;

    public ClassifyItemUpdateEvent(int type, int infoId, int position, int index) {
        this.type = type;
        this.infoId = infoId;
        this.position = position;
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public int getInfoId() {
        return infoId;
    }

    public int getPosition() {
        return position;
    }

    public int getIndex() {
        return index;
    }
}
