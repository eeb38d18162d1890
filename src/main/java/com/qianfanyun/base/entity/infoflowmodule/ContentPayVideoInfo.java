package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * A paid-content video: where to play it (a web page url, or the app's player), its texts and
 * counts, and whether the signed-in user may watch it (free, or bought).
 */
public class ContentPayVideoInfo implements Serializable {
    private int id;
    private String title;
    private String description;
    private String cover;
    private String url;
    private String play_url;
    private String view_num = "0";
    private String reply_num = "0";
    private String like_num = "0";
    private boolean is_like;
    /** The price in yuan; "0" or empty for a free video. */
    private String price;
    /** 1 when the signed-in user bought it. */
    private int is_paid;
    /** How long a viewer who didn't buy it may watch, in seconds. */
    private int free_seconds;
    private long currentProgress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public boolean getIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(int is_paid) {
        this.is_paid = is_paid;
    }

    public int getFree_seconds() {
        return free_seconds;
    }

    public void setFree_seconds(int free_seconds) {
        this.free_seconds = free_seconds;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    /** Free, or bought by the signed-in user. */
    public boolean canWatch() {
        return is_paid == 1 || price == null || price.isEmpty() || "0".equals(price);
    }
}
