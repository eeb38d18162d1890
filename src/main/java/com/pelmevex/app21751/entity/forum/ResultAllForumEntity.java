/*
 * Holds the board directory response. data wraps a list of ForumsEntity parents, each holding
 * SubforumEntity children that may carry a ThemeTypeEntity of thread types. Below data, selected
 * is the only field with a setter, so a screen can mark one parent as current without touching the
 * rest.
 */
package com.pelmevex.app21751.entity.forum;

import com.pelmevex.app21751.entity.BaseResultEntity;

import java.util.List;

/**
 * The boards: parent categories, each with a page of its child boards.
 */
public class ResultAllForumEntity extends BaseResultEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        public List<ForumsEntity> forums;

        public List<ForumsEntity> getForums() {
            return forums;
        }

        public static class ForumsEntity {
            /**
             * The parent fid is an int while SubforumEntity's fid is a String, so matching a child
             * to its parent needs a conversion.
             */
            public int fid;
            public String name;
            /**
             * Reads false until setSelected is called; nothing here clears the flag on the other
             * parents when one is set.
             */
            public boolean selected;
            /** 1 when the parent has more child boards than this page holds. */
            public int more;
            /**
             * Returned as is by getSubforum, so an absent list reaches callers as null.
             */
            public List<SubforumEntity> subforum;

            public int getFid() {
                return fid;
            }

            public String getName() {
                return name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public int getMore() {
                return more;
            }

            public List<SubforumEntity> getSubforum() {
                return subforum;
            }

            public static class SubforumEntity {
                /**
                 * A String, unlike the parent's int fid; comparing a child's id against an int
                 * needs parsing first.
                 */
                public String fid;
                public String name;
                public String logo;
                public int favors;
                public int is_sort;
                /**
                 * getType returns this unchanged, so a board sent without thread types gives
                 * callers null.
                 */
                public ThemeTypeEntity type;

                public String getFid() {
                    return fid;
                }

                public String getName() {
                    return name;
                }

                public String getLogo() {
                    return logo;
                }

                public int getFavors() {
                    return favors;
                }

                public int getIs_sort() {
                    return is_sort;
                }

                public ThemeTypeEntity getType() {
                    return type;
                }
            }
        }
    }
}
