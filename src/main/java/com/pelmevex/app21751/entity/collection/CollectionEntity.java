/*
 * Extends the base result with a list of favourites; each DataEntity names its item by tid and
 * says by source which kind of content it is.
 */
package com.pelmevex.app21751.entity.collection;

import com.pelmevex.app21751.entity.BaseResultEntity;

import java.util.List;

/**
 * My favourites: threads (source 0), moments (1) and other content (2).
 */
public class CollectionEntity extends BaseResultEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        public int tid;
        public int source;
        public String subject;
        public String author;
        /**
         * hits is a String, unlike the int counts elsewhere, so it is shown as given or parsed
         * first.
         */
        public String hits;
        public List<String> tags;

        public int getTid() {
            return tid;
        }

        public int getSource() {
            return source;
        }

        public String getSubject() {
            return subject;
        }

        public String getAuthor() {
            return author;
        }

        public String getHits() {
            return hits;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}
