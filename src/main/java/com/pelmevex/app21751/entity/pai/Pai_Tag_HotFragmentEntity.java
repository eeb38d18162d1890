/*
 * Holds a page of a topic's moments as compact rows. Each row has the moment's id, text and cover
 * picture with its width and height, its like count, and its author's id, name and avatar. At the
 * top level only ret and data have getters.
 */
package com.pelmevex.app21751.entity.pai;

import java.util.List;

/**
 * A page of a topic's most liked moments.
 */
public class Pai_Tag_HotFragmentEntity {
    public int ret;
    public String text;
    public List<DataEntity> data;

    public int getRet() {
        return ret;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        public int id;
        public String content;
        public String cover;
        /**
         * width, height and user_id have no getters, so code reads those public fields directly.
         */
        public int width;
        public int height;
        public int like_num;
        public int user_id;
        public String username;
        public String avatar;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public int getLike_num() {
            return like_num;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
