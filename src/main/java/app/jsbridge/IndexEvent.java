/*
 * Event carrying one integer index set at construction; no range check is done.
 */
package app.jsbridge;

import app.base.BaseEvent;

public class IndexEvent extends BaseEvent {
    public int index;

    public IndexEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
