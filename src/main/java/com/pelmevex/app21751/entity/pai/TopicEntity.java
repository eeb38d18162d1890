/*
 * Holds a list of topics with its own ret status and text. Only the row type DataEntity is
 * Serializable, so a single topic can go into an Intent extra but the wrapper cannot.
 */
package com.pelmevex.app21751.entity.pai;

import java.io.Serializable;
import java.util.List;

/**
 * Topics of the moments; a topic page's detail answer carries one.
 */
public class TopicEntity {
    public int ret;
    public String text;
    public List<DataEntity> data;

    public int getRet() {
        return ret;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Java serialization of a row also writes its avatars list. That list must be a serializable
     * implementation, as ArrayList is, or writing it fails.
     */
    public static class DataEntity implements Serializable {
        public int id;
        public String name;
        public String icon;
        public String desc;
        public String direct;
        public int num;
        /**
         * avatars is null when never set, so check it before iterating.
         */
        public List<String> avatars;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }

        public String getDirect() {
            return direct;
        }

        public int getNum() {
            return num;
        }

        public List<String> getAvatars() {
            return avatars;
        }
    }
}
