package com.hyphenate.chat;

/**
 * Stand-in for the IM SDK's message: a text from one user (to another when sent), unread until its
 * conversation is read.
 */
public class EMMessage {

    private final String from;
    private final String to;
    private final String text;
    private boolean unread = true;

    public EMMessage(String from, String text) {
        this(from, null, text);
    }

    public EMMessage(String from, String to, String text) {
        this.from = from;
        this.to = to;
        this.text = text;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getText() {
        return text;
    }

    public boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }
}
