package com.pelmevex.app21751.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * The choice fields of a board's publish form; each field offers options, possibly nested.
 */
public class SortTypeEntity {
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public int kindid;
        public String title;
        public List<MultiLevelEntity> select;

        public int getKindid() {
            return kindid;
        }

        public List<MultiLevelEntity> getSelect() {
            return select;
        }
    }
}
