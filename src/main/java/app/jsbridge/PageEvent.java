/*
 * Event carrying a page number set in the constructor; any int, including zero or negative, is
 * accepted.
 */
package app.jsbridge;

import app.base.BaseEvent;

public class PageEvent extends BaseEvent {
    public int page;

    public PageEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
