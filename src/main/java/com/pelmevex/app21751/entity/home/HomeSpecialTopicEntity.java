/*
 * Holds a special topic response. data groups the info (name, summary and cover images), the tags,
 * a HomeSubjectShareEntity for sharing, the thread page and last_time. The thread page reuses
 * ForumListActivityEntity's thread type, so topic threads share one type with the forum list.
 */
package com.pelmevex.app21751.entity.home;

import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.entity.forum.ForumListActivityEntity;

import java.util.List;

/**
 * A special topic: its name, summary and covers, its tags, how it is shared, and a page of the threads
 * under the asked tag.
 */
public class HomeSpecialTopicEntity extends BaseResultEntity {
    private HomeSpecialTopicData data;

    public HomeSpecialTopicData getData() {
        return data;
    }

    public void setData(HomeSpecialTopicData data) {
        this.data = data;
    }

    public static class HomeSpecialTopicData {
        public HomeSpecialTopicInfo info;
        public List<HomeSpecialTopicTag> tag;
        public HomeSubjectShareEntity share;
        /**
         * Because it reuses the forum list's thread type, any change to that class also changes
         * what this page carries.
         */
        public List<ForumListActivityEntity.DataEntity.ThreadEntity> list;
        /**
         * An int value that comes with the page; it has no setter and is read through
         * getLast_time.
         */
        public int last_time;

        public HomeSpecialTopicInfo getInfo() {
            return info;
        }

        public List<HomeSpecialTopicTag> getTag() {
            return tag;
        }

        public HomeSubjectShareEntity getShare() {
            return share;
        }

        public List<ForumListActivityEntity.DataEntity.ThreadEntity> getList() {
            return list;
        }

        public int getLast_time() {
            return last_time;
        }

        public static class HomeSpecialTopicInfo {
            public String name;
            public String desc;
            /**
             * Returned as is, so an absent cover list reaches callers as null.
             */
            public List<Covers> covers;

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public List<Covers> getCovers() {
                return covers;
            }

            /**
             * Width and height come with each url, so a view can size a cover before its image
             * loads. For example, a 750 by 300 cover gives a ratio of 2.5, but both values read 0
             * when absent, and then integer division by the height throws.
             */
            public static class Covers {
                public String url;
                public int width;
                public int height;

                public String getUrl() {
                    return url;
                }

                public int getWidth() {
                    return width;
                }

                public int getHeight() {
                    return height;
                }
            }
        }

        /**
         * Pairs an int id with the tag's name; there are no setters.
         */
        public static class HomeSpecialTopicTag {
            public int tag_id;
            public String tag_name;

            public int getTag_id() {
                return tag_id;
            }

            public String getTag_name() {
                return tag_name;
            }
        }
    }
}
