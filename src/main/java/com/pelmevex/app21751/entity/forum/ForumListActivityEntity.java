/*
 * Extends the base result with one page of a board's thread list. DataEntity holds the normal
 * threads, the pinned ones, the pin limit, a sort switch and the sort options. ThreadEntity is one
 * row and SortEntity one sort choice.
 */
package com.pelmevex.app21751.entity.forum;

import com.pelmevex.app21751.entity.BaseResultEntity;

import java.util.List;

/**
 * One page of a board's threads; page 1 also carries the pinned threads.
 */
public class ForumListActivityEntity extends BaseResultEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        public List<ThreadEntity> thread;
        /**
         * Kept apart from thread; per the class comment only page 1 fills it, so later pages carry
         * no pinned threads.
         */
        public List<ThreadEntity> topped;
        public int top_limit;
        public String type;
        /**
         * is_sort is an int flag read via getIs_sort; the sort list has no getter and is read as a
         * public field.
         */
        public int is_sort;
        public List<SortEntity> sort;

        public List<ThreadEntity> getThread() {
            return thread;
        }

        public List<ThreadEntity> getTopped() {
            return topped;
        }

        public int getTop_limit() {
            return top_limit;
        }

        public String getType() {
            return type;
        }

        public int getIs_sort() {
            return is_sort;
        }

        public static class ThreadEntity {
            public int tid;
            /**
             * fid, authorid and avatar have no getters; callers read these public fields directly.
             */
            public int fid;
            public String subject;
            public String author;
            public int authorid;
            public String avatar;
            public String dateline;
            public int replies;
            public int hits;
            public String typename;

            public int getTid() {
                return tid;
            }

            public String getSubject() {
                return subject;
            }

            public String getAuthor() {
                return author;
            }

            public String getDateline() {
                return dateline;
            }

            public int getReplies() {
                return replies;
            }

            public int getHits() {
                return hits;
            }

            public String getTypename() {
                return typename;
            }
        }

        /**
         * sortid and name have no getters and are read as public fields.
         */
        public static class SortEntity {
            public int sortid;
            public String name;
        }
    }
}
