/*
 * Adds a list of DataEntity messages to BaseResultEntity. Each message has an int mid, content, a
 * sender name and a dateline string, all public with getters only.
 */
package com.pelmevex.app21751.entity.my;

import com.pelmevex.app21751.entity.BaseResultEntity;

import java.util.List;

/**
 * A page of the signed-in user's messages of one type, newest first.
 */
public class ResultTipMessageEntity extends BaseResultEntity {
    /**
     * Null when not sent; items keep the order they arrive in.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        public int mid;
        public String content;
        public String from_username;
        /**
         * A string, so any date formatting or parsing is done outside this class.
         */
        public String dateline;

        public int getMid() {
            return mid;
        }

        public String getContent() {
            return content;
        }

        public String getFrom_username() {
            return from_username;
        }

        public String getDateline() {
            return dateline;
        }
    }
}
