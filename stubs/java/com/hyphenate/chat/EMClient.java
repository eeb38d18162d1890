package com.hyphenate.chat;

/**
 * Stand-in for the IM SDK's client (Easemob), which can't run on a JVM host and needs its own IM server: its
 * managers keep their state in memory in this process.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
