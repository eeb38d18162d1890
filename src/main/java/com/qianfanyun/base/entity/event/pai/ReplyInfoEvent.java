package com.qianfanyun.base.entity.event.pai;

/**
 * Someone wants to reply to a comment (type "comment") of a post (side id).
 */
public class ReplyInfoEvent {
    private final int sideId;
    private final String type;
    private final int replyId;
    private final String replyUsername;

    public ReplyInfoEvent(int sideId, String type, int replyId, String replyUsername) {
        this.sideId = sideId;
        this.type = type;
        this.replyId = replyId;
        this.replyUsername = replyUsername;
    }

    public int getSideId() {
        return sideId;
    }

    public String getType() {
        return type;
    }

    public int getReplyId() {
        return replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }
}
