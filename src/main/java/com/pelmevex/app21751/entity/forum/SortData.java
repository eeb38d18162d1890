/*
 * Describes one filter category and its options. Each DataEntity option carries a select flag and
 * its own sortid and kindid. Those ids have setters but no getters, so code can stamp the
 * category's ids onto each option and then read the public fields.
 */
package com.pelmevex.app21751.entity.forum;

import java.util.List;

/**
 * One filter category of a board, with its single-choice options.
 */
public class SortData {
    public int sortid;
    public int kindid;
    public String name;
    public List<DataEntity> select;

    public int getSortid() {
        return sortid;
    }

    public int getKindid() {
        return kindid;
    }

    public String getName() {
        return name;
    }

    public List<DataEntity> getSelect() {
        return select;
    }

    public static class DataEntity {
        /**
         * Nothing here enforces a single choice; code that selects one option must clear the
         * others itself.
         */
        public boolean select;
        public String content;
        public String optionid;
        public int sortid;
        public int kindid;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getContent() {
            return content;
        }

        public void setSortid(int sortid) {
            this.sortid = sortid;
        }

        public void setKindid(int kindid) {
            this.kindid = kindid;
        }
    }
}
