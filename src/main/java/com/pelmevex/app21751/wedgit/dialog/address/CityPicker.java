/*
 * Shows on a wheel the city names of one province, taken from ProPicker.provinces at
 * provinceIndex, and tracks the chosen name. loadCityList rebuilds the list, makes the first city
 * the selection and pushes it to the wheel; selectProvince reruns it for a new index. Wheel moves
 * update selectedCity and then notify the registered listener.
 */
package com.pelmevex.app21751.wedgit.dialog.address;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择器
 */
public class CityPicker extends WheelPicker<String> {

    /**
     * Index into ProPicker.provinces; set it through selectProvince so the city list is rebuilt.
     */
    public int provinceIndex;

    public List<String> cityList;

    public OnCitySelectedListener citySelectedListener;

    public String selectedCity;

    public CityPicker(Context context) {
        this(context, null);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try {
            setItemMaximumWidthText("0000");
            loadCityList();
            // loadCityList has already set selectedCity to the first city, so this jumps the wheel
            // there without animation.
            selectCity(selectedCity, false);
            setOnWheelChangeListener(new OnWheelChangeListener<String>() {
                @Override
                public void onWheelChanged(String item, int position) {
                    selectedCity = item;
                    if (citySelectedListener != null) {
                        citySelectedListener.onCitySelected(position, item);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void selectCity(String city, boolean smoothScroll) {
        if (super.getDataList() == null) {
            loadCityList();
        }
        // indexOf gives -1 when the name is not in the list.
        selectItem(cityList.indexOf(city), smoothScroll);
    }

    public final void loadCityList() {
        cityList = new ArrayList<>();
        try {
            List<ProvinceItem.CityItem> cities = ProPicker.provinces.get(provinceIndex).getCities();
            if (cities != null && cities.size() > 0) {
                for (int i = 0; i < cities.size(); i++) {
                    String city = cities.get(i).getName();
                    cityList.add(city);
                }
            } else {
                // A province with a null or empty city list still yields one entry, this
                // placeholder, so the wheel is not left empty in that case.
                cityList.add("不限");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectedCity = cityList.get(0);
        setDataList(cityList);
        selectCity(selectedCity, true);
    }

    public String getSelectedCity() {
        return selectedCity;
    }

    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        this.citySelectedListener = listener;
    }

    public void selectProvince(String province, int index) {
        provinceIndex = index;
        loadCityList();
    }

    public interface OnCitySelectedListener {
        void onCitySelected(int position, String city);
    }
}
