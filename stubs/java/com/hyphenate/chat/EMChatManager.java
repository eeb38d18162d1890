package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the IM SDK's chat manager: the conversations kept in memory, one per peer or group id.
 */
public class EMChatManager {

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    /** The conversation with this id, or null when none was started. */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** Sends the message to its receiver: kept, read, in the conversation with it. */
    public synchronized void sendMessage(EMMessage message) {
        message.setUnread(false);
        getConversation(message.getTo(), EMConversation.EMConversationType.Chat, true).appendMessage(message);
    }

    /** Every conversation by its id, in the order they were started. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }
}
