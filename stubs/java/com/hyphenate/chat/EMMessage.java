package com.hyphenate.chat;

/**
 * Stand-in for the IM SDK's message: a text from one user, unread until its conversation is read.
 */
public class EMMessage {

    private final String from;
    private final String text;
    private boolean unread = true;

    public EMMessage(String from, String text) {
        this.from = from;
        this.text = text;
    }

    public boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }
}
