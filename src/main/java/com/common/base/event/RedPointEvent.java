package com.common.base.event;

/**
 * A red dot to show (type 1) on the page whose tag it carries.
 */
public class RedPointEvent {
    private final String tag;
    private final int type;

    public RedPointEvent(String tag, int type) {
        this.tag = tag;
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }
}
