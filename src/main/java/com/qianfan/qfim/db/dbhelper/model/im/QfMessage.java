/*
 * One chat message: sender and recipient ids, its text and a time value, as ImClient checks and
 * sends it.
 */
package com.qianfan.qfim.db.dbhelper.model.im;

/** A chat message. */
public class QfMessage {
    public int fromUid;
    public int toUid;
    public String content;
    public long time;

    public QfMessage(int fromUid, int toUid, String content, long time) {
        this.fromUid = fromUid;
        this.toUid = toUid;
        this.content = content;
        this.time = time;
    }
}
