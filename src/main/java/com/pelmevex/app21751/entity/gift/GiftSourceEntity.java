package com.pelmevex.app21751.entity.gift;

import java.io.Serializable;

/**
 * Where a gift is given: the kind of target (4: a user's home page; 1, 2: a video; 5: a dating home page), its id and the receiver.
 */
public class GiftSourceEntity implements Serializable {
    private int type;
    private int toUid;
    private int targetId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
