/*
 * Represents one filter group for the filtertab library's BaseFilterBean. Its choices list is
 * returned as the child list, field_id turned into text serves as the sort key, and search_name
 * serves as the sort title. Whether several choices may be picked follows searchmode.
 */
package com.pelmevex.app21751.classify.entity;

import com.samluys.filtertab.base.BaseFilterBean;

import java.util.List;

public class FilterMulSelectEntity extends BaseFilterBean {
    public String type;
    public String search_name;
    public int field_id;
    public String searchmode;
    public List<FilterSelectedEntity> choices;

    /**
     * The group carries no id of its own; this override returns a fixed 0, as the name and status
     * overrides below return fixed values.
     */
    @Override
    public int getId() {
        return 0;
    }

    @Override
    public String getItemName() {
        return null;
    }

    @Override
    public int getSelecteStatus() {
        return 0;
    }

    @Override
    public void setSelecteStatus(int selected) {

    }

    @Override
    public List getChildList() {
        return choices;
    }

    public List<FilterSelectedEntity> getChoices() {
        return choices;
    }

    public int getField_id() {
        return field_id;
    }

    public String getSearch_name() {
        return search_name;
    }

    public String getSearchmode() {
        return searchmode;
    }

    /**
     * field_id is converted with String.valueOf, so a field_id of 12 gives the key "12".
     */
    public String getSortKey() {
        return String.valueOf(field_id);
    }

    public String getSortTitle() {
        return search_name;
    }

    public String getType() {
        return type;
    }

    /**
     * "multiple" gives true, "single" gives false, and any other value, null included, falls back
     * to the BaseFilterBean default. The literal stands first in each equals call, so a null
     * searchmode does not throw.
     */
    @Override
    public boolean isCanMulSelect() {
        if ("multiple".equals(searchmode)) {
            return true;
        } else if ("single".equals(searchmode)) {
            return false;
        } else {
            return super.isCanMulSelect();
        }
    }

    public void setChoices(List<FilterSelectedEntity> choices) {
        this.choices = choices;
    }

    public void setField_id(int field_id) {
        this.field_id = field_id;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }

    public void setSearchmode(String searchmode) {
        this.searchmode = searchmode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
