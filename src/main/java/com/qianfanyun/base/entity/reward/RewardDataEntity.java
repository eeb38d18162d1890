/*
 * Bundles what a reward needs: the receiving user's id, the target's type, link, tid and source,
 * and a flag saying whether a url is needed. All of these are private fields behind plain getters
 * and setters, with nothing checked or derived.
 */
package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

/**
 * What a reward is for: the user it goes to and the post (a thread, type 1, or a moment, type 2).
 */
public class RewardDataEntity implements Serializable {
    private int toUid;
    /**
     * The class comment names only 1 and 2. The int reads 0 when never set, which is neither of
     * them.
     */
    private int targetType;
    private String targetLink;
    private int targetTid;
    private int targetSource;
    /**
     * Starts false and changes only through setNeedUrl.
     */
    private boolean needUrl;

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTargetLink() {
        return targetLink;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    public int getTargetTid() {
        return targetTid;
    }

    public void setTargetTid(int targetTid) {
        this.targetTid = targetTid;
    }

    public int getTargetSource() {
        return targetSource;
    }

    public void setTargetSource(int targetSource) {
        this.targetSource = targetSource;
    }

    public boolean isNeedUrl() {
        return needUrl;
    }

    public void setNeedUrl(boolean needUrl) {
        this.needUrl = needUrl;
    }
}
