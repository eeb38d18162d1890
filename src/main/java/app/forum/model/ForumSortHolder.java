/*
 * Keeps a forum sort's id string, its sort data entity, a label, a count and a selected position.
 * Each of these fields sits behind a getter and setter that store values directly.
 */
package app.forum.model;

import com.pelmevex.app21751.entity.forum.ForumListActivityEntity;
import com.pelmevex.app21751.entity.forum.SortData;
import com.pelmevex.app21751.entity.forum.ThemeTypeEntity;

import java.util.List;

/**
 * 论坛分类持有者
 *
 */
public class ForumSortHolder {

    /**
     * sortId is a String, so compare ids with equals rather than ==.
     */
    public String sortId;
    public SortData.DataEntity sortData;
    public String label;
    /**
     * count starts at 0 and changes only through setCount or direct field access.
     */
    public int count;
    /**
     * selectedPosition starts at -1 rather than 0, so a new holder does not point at the first
     * entry. For example, getSelectedPosition on a fresh object returns -1 until
     * setSelectedPosition runs.
     */
    public int selectedPosition=-1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setThemeType(ThemeTypeEntity themeType) {

    }

    public void setSortList(List<ForumListActivityEntity.DataEntity.SortEntity> sortList) {

    }
    public void setPageSize(int pageSize) {

    }
    public void setCount(int count) {
        this.count = count;
    }
    public int getCount() {
        return count;
    }

    public String getSortId() {
        return sortId;
    }

    public String getLabel() {
        return label;
    }


    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public SortData.DataEntity getSortData() {
        return sortData;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSortData(SortData.DataEntity sortData) {
        this.sortData = sortData;
    }
}
