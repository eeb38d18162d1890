package com.pelmevex.app21751.entity.login;

import com.pelmevex.app21751.entity.BaseResultEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The countries list, index letters before the countries they head.
 */
public class SelectCountryEntity extends BaseResultEntity implements Serializable {
    private List<AllCountryEntity> data;

    public List<AllCountryEntity> getData() {
        return data;
    }

    public void setData(List<AllCountryEntity> data) {
        this.data = data;
    }
}
