/*
 * Checks a message, hands it to the EMClient chat manager addressed from fromUid to toUid as
 * strings, then reports through the callback. One shared instance serves all callers.
 */
package com.qianfan.qfim.core;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** The chat client: sends the signed-in user's messages through the IM service (EMClient). */
public class ImClient {
    private static final ImClient INSTANCE = new ImClient();

    public interface SendCallback {
        void onSuccess(QfMessage message);

        void onFailure(QfMessage message, int code, String error);
    }

    public static ImClient getInstance() {
        return INSTANCE;
    }

    public synchronized void send(QfMessage message, SendCallback callback) {
        // A recipient id of 0 or less, or null or empty content, fails with code 1 and nothing is
        // sent.
        if (message.toUid <= 0 || message.content == null || message.content.isEmpty()) {
            callback.onFailure(message, 1, "无效的消息");
            return;
        }
        EMClient.getInstance().chatManager().sendMessage(new EMMessage(String.valueOf(message.fromUid), String.valueOf(message.toUid), message.content));
        // Success is reported as soon as sendMessage returns, on the caller's thread.
        callback.onSuccess(message);
    }
}
