package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the video feed, and how many videos of followed users came since the following page
 * was last opened.
 */
public class PaiNewDetailListEntity implements Serializable {
    private List<PaiNewDetailEntity> list;
    private int follow_new;

    public List<PaiNewDetailEntity> getList() {
        return list;
    }

    public int getFollow_new() {
        return follow_new;
    }
}
