/*
 * A plain holder for one viewed page: its id, the viewing user's uid, the title and a time, filled
 * by setters or by the full constructor.
 */
package com.wangjing.dbhelper.model;

/**
 * One page the user viewed, kept on the device.
 */
public class ViewHistoryItemEntity {
    private Long id;
    private int uid;
    private String title;
    /**
     * A primitive long that reads 0 until it is set; this class fixes no unit for it.
     */
    private long time;

    public ViewHistoryItemEntity() {
    }

    public ViewHistoryItemEntity(Long id, int uid, String title, long time) {
        this.id = id;
        this.uid = uid;
        this.title = title;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
