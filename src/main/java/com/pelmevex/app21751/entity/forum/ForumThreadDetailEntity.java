/*
 * Extends the base result with one thread's data: its ids, subject, body, author, board name,
 * date, counters and a list of picture addresses.
 */
package com.pelmevex.app21751.entity.forum;

import com.pelmevex.app21751.entity.BaseResultEntity;

import java.util.List;

/**
 * One thread with its text and pictures.
 */
public class ForumThreadDetailEntity extends BaseResultEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * DataEntity has no getters; its fields are public and read directly.
     */
    public static class DataEntity {
        public int tid;
        public int fid;
        public String subject;
        public String content;
        public String author;
        public String forum_name;
        public String dateline;
        public int replies;
        public int hits;
        public List<String> images;
    }
}
