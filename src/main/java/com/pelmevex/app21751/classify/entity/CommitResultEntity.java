/*
 * Collects the values committed for one entry, including category, field JSON, top and location
 * settings, and group and info ids, in one Serializable holder, so it can be passed whole wherever
 * Java serialization is used.
 */
package com.pelmevex.app21751.classify.entity;

import java.io.Serializable;

public class CommitResultEntity implements Serializable {
    /**
     * cid is a boxed Long, unlike the int fields, so it can be null, and unboxing it while unset
     * throws NullPointerException.
     */
    public Long cid;
    public int categoryId;
    public String fieldJson;
    public int topType;
    public int position;
    public int topDays;
    public int topCost;
    public int location;
    public int groupId;
    public int infoId;

    /**
     * Presets topType and location to 1 and position and infoId to -1, while categoryId, topDays,
     * topCost and groupId keep the int default 0. A -1 in position or infoId therefore marks a
     * value never set, distinct from a real 0.
     */
    public CommitResultEntity() {
        topType = 1;
        location = 1;
        position = -1;
        infoId = -1;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public Long getCid() {
        return cid;
    }

    public String getFieldJson() {
        return fieldJson;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getInfoId() {
        return infoId;
    }

    public int getLocation() {
        return location;
    }

    public int getPosition() {
        return position;
    }

    public int getTopCost() {
        return topCost;
    }

    public int getTopDays() {
        return topDays;
    }

    public int getTopType() {
        return topType;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public void setFieldJson(String fieldJson) {
        this.fieldJson = fieldJson;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTopCost(int topCost) {
        this.topCost = topCost;
    }

    public void setTopDays(int topDays) {
        this.topDays = topDays;
    }

    public void setTopType(int topType) {
        this.topType = topType;
    }
}
