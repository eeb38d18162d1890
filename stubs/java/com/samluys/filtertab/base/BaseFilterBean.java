package com.samluys.filtertab.base;

import java.util.List;

/**
 * Stand-in for BaseFilterBean of the FilterTabView library (not served by the registries this project
 * reaches): what a filter entry tells its filter bar.
 */
public abstract class BaseFilterBean {

    public abstract int getId();

    public abstract String getItemName();

    public abstract int getSelecteStatus();

    public abstract void setSelecteStatus(int selected);

    public abstract List getChildList();

    public abstract String getSortKey();

    public abstract String getSortTitle();

    /** Whether more than one of the entry's choices may be picked. */
    public boolean isCanMulSelect() {
        return false;
    }
}
