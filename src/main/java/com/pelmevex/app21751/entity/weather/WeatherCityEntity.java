/*
 * Holds a city search answer with private fields and setters. ret and text give its status, and
 * data holds CityInfoEntity rows, a model type from the dbhelper library. data is null until set.
 */
package com.pelmevex.app21751.entity.weather;

import com.wangjing.dbhelper.model.CityInfoEntity;

import java.util.List;

/**
 * The cities whose names hold a searched text.
 */
public class WeatherCityEntity {
    private int ret;
    private String text;
    private List<CityInfoEntity> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<CityInfoEntity> getData() {
        return data;
    }

    public void setData(List<CityInfoEntity> data) {
        this.data = data;
    }
}
