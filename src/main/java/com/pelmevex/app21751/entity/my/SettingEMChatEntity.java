/*
 * Adds a list of DataEntity switches to BaseResultEntity. Each switch has a key, a title and an
 * int open, all private with getters and setters.
 */
package com.pelmevex.app21751.entity.my;

import com.pelmevex.app21751.entity.BaseResultEntity;

import java.util.List;

/**
 * The user's chat settings, each a switch.
 */
public class SettingEMChatEntity extends BaseResultEntity {
    /**
     * Null when not sent, because nothing here creates an empty list.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        private String key;
        private String title;
        /** 1 on, 0 off. */
        private int open;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }
    }
}
