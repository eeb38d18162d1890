/*
 * Adds to the common result wrapper the data of a sent greeting: the sender and receiver ids, the
 * message, an alert text and a time, all public fields with getters.
 */
package com.qianfanyun.base.entity.pai;

import com.pelmevex.app21751.entity.BaseResultEntity;

/** The answer to a greeting sent to a user: the chat message it became. */
public class PaiChatEntity extends BaseResultEntity {
    public PaiChatData data;

    public PaiChatData getData() {
        return data;
    }

    /**
     * A reference field that stays null when the answer carried no data, so callers must check it
     * before using these getters.
     */
    public static class PaiChatData {
        public int uid;
        public int to_uid;
        public String message;
        public String say_hi_alert;
        public long time;

        public int getUid() {
            return uid;
        }

        public int getTo_uid() {
            return to_uid;
        }

        public String getMessage() {
            return message;
        }

        public String getSay_hi_alert() {
            return say_hi_alert;
        }

        public long getTime() {
            return time;
        }
    }
}
