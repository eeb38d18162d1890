package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IM SDK's conversation: the messages with one peer or in one group, in memory.
 */
public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat
    }

    private final String id;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id) {
        this.id = id;
    }

    public String conversationId() {
        return id;
    }

    public synchronized void appendMessage(EMMessage message) {
        messages.add(message);
    }

    /**
     * Copies every message ever appended, whereas the real SDK gives only those loaded into memory
     * and reads older ones from its database.
     */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized int getUnreadMsgCount() {
        int unread = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                unread++;
            }
        }
        return unread;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }

    public synchronized void clearAllMessages() {
        messages.clear();
    }
}
