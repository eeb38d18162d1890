/*
 * Stores a badge string and its int position.
 */
package com.pelmevex.app21751.entity.my;

/**
 * 类描述：用户勋章
 */
public class UserBadgeEntity {
    // 角标地址
    private String badge;
    // 角标位置
    private int position;

    /**
     * Returns an empty string instead of null when the badge is unset or set to null.
     */
    public String getBadge() {
        return badge == null ? "" : badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
