package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.List;

/** The chat client: the messages the signed-in user sent, kept while the app runs. */
public class ImClient {
    private static final ImClient INSTANCE = new ImClient();

    private final List<QfMessage> sent = new ArrayList<>();

    public interface SendCallback {
        void onSuccess(QfMessage message);

        void onFailure(QfMessage message, int code, String error);
    }

    public static ImClient getInstance() {
        return INSTANCE;
    }

    public synchronized void send(QfMessage message, SendCallback callback) {
        if (message.toUid <= 0 || message.content == null || message.content.isEmpty()) {
            callback.onFailure(message, 1, "无效的消息");
            return;
        }
        sent.add(message);
        callback.onSuccess(message);
    }
}
