package com.pelmevex.app21751.entity.forum;

import com.wangjing.dbhelper.model.TypesBean;

import java.io.Serializable;
import java.util.List;

/**
 * A board's thread types (themes) that a thread can be filed under.
 */
public class ThemeTypeEntity implements Serializable {
    public List<TypesBean> types;

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }
}
