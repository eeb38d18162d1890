/*
 * Holds a page of topics with its own ret status and text. Each DataEntity row gives a topic's id,
 * name, icon and the count num.
 */
package com.pelmevex.app21751.entity.pai;

import java.util.List;

/**
 * A page of topics ranked by their number of participants.
 */
public class PaiTopicRankEntity {
    public int ret;
    public String text;
    public List<DataEntity> data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        public int id;
        public String name;
        public String icon;
        /**
         * num is an int, so a row in which it was never set reads as 0 rather than null.
         */
        public int num;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getNum() {
            return num;
        }
    }
}
