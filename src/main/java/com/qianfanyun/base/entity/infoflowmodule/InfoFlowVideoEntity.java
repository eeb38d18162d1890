/*
 * Wraps a video module's list of paid-content videos, each with its own watch rules; items stays
 * null until something sets it.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * A video module: its videos.
 */
public class InfoFlowVideoEntity implements Serializable {
    private List<ContentPayVideoInfo> items;

    public List<ContentPayVideoInfo> getItems() {
        return items;
    }

    public void setItems(List<ContentPayVideoInfo> items) {
        this.items = items;
    }
}
