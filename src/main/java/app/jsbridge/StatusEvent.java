/*
 * Event wrapping an integer status given to the constructor and returned unchanged by getStatus.
 */
package app.jsbridge;

import app.base.BaseEvent;

public class StatusEvent extends BaseEvent {
    public int status;

    public StatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
