/*
 * Represents one choice inside a filter, exposing content as its item name, offset as its id and
 * selected as its selection state to BaseFilterBean; it reports no children, sort key or sort
 * title.
 */
package com.pelmevex.app21751.classify.entity;

import com.samluys.filtertab.base.BaseFilterBean;

import java.util.List;

public class FilterSelectedEntity extends BaseFilterBean {
    public String content;
    public int offset;
    public int selected;

    public String getContent() {
        return content;
    }

    /**
     * A stored offset of 0 is rewritten to -1 and -1 is returned, so after this call getOffset
     * also reads -1; any other value passes unchanged, so an offset of 3 returns 3.
     */
    @Override
    public int getId() {
        if (offset == 0) {
            offset = -1;
        }
        return offset;
    }

    @Override
    public String getItemName() {
        return this.content;
    }

    public int getOffset() {
        return offset;
    }

    @Override
    public int getSelecteStatus() {
        return selected;
    }

    public int getSelected() {
        return selected;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void setSelecteStatus(int selected) {
        this.selected = selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public List getChildList() {
        return null;
    }

    @Override
    public String getSortKey() {
        return null;
    }

    @Override
    public String getSortTitle() {
        return null;
    }
}
