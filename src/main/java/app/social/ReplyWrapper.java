/*
 * Wraps a reply entity with its floor number. The constructor takes the floor first, then the
 * reply, and both are exposed through getters.
 */
package app.social;

import com.pelmevex.app21751.entity.pai.newpai.PaiReplyEntity;

public class ReplyWrapper {
    public PaiReplyEntity reply;
    public int floor;

    public ReplyWrapper(int floor, PaiReplyEntity reply) {
        this.floor = floor;
        this.reply = reply;
    }

    public PaiReplyEntity getReply() {
        return reply;
    }

    public int getFloor() {
        return floor;
    }
}
