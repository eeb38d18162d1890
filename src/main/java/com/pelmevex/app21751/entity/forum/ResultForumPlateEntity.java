/*
 * Holds one page of a thread list that spans all boards. data holds one DataEntity per thread,
 * with reply and hit counts plus post and last-reply times kept as text.
 */
package com.pelmevex.app21751.entity.forum;

import com.pelmevex.app21751.entity.BaseResultEntity;

import java.util.List;

/**
 * One page of the threads of all boards in a given order (latest posted, latest replied, most read).
 */
public class ResultForumPlateEntity extends BaseResultEntity {
    /**
     * Null until it is set; getData hands it back unchanged.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        public int tid;
        public String subject;
        public String author;
        public String forum_name;
        public int replies;
        public int hits;
        /**
         * dateline and lastpost have no getters, so code reads these public fields and gets the
         * time text as it arrived.
         */
        public String dateline;
        public String lastpost;

        public int getTid() {
            return tid;
        }

        public String getSubject() {
            return subject;
        }

        public String getAuthor() {
            return author;
        }

        public String getForum_name() {
            return forum_name;
        }

        public int getReplies() {
            return replies;
        }

        public int getHits() {
            return hits;
        }
    }
}
