package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * The chat client's listener names.
 */
public class ImManager {

    /** Told how sending a chat message ended. */
    public interface MessageSendListener extends ImClient.SendCallback {
        void onFail(QfMessage message, int code, String reason);

        @Override
        default void onFailure(QfMessage message, int code, String error) {
            onFail(message, code, error);
        }
    }
}
