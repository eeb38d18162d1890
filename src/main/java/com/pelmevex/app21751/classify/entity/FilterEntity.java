/*
 * Groups two filter lists: houseType as single FilterSelectedEntity items, and mulSelect as
 * FilterMulSelectEntity groups that each hold their own choices. Both lists stay null until set.
 */
package com.pelmevex.app21751.classify.entity;

import java.util.List;

public class FilterEntity {
    public List<FilterSelectedEntity> houseType;
    public List<FilterMulSelectEntity> mulSelect;

    public List<FilterSelectedEntity> getHouseType() {
        return houseType;
    }

    public List<FilterMulSelectEntity> getMulSelect() {
        return mulSelect;
    }

    public void setHouseType(List<FilterSelectedEntity> houseType) {
        this.houseType = houseType;
    }

    public void setMulSelect(List<FilterMulSelectEntity> mulSelect) {
        this.mulSelect = mulSelect;
    }
}
