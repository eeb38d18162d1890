package lib.core.app.event.gift;

/** The popularity list page now shown. */
public class PopularityPageEvent {
    public int position;

    public PopularityPageEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
