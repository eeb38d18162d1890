/*
 * A plain bean that ProPicker's JSON parse fills through its setters: a name and a list of nested
 * CityItem entries, each of which holds only a name.
 */
package com.pelmevex.app21751.wedgit.dialog.address;

import java.util.List;

/**
 * A province and its cities.
 */
public class ProvinceItem {
    private String name;
    private List<CityItem> cities;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityItem> getCities() {
        return cities;
    }

    public void setCities(List<CityItem> cities) {
        this.cities = cities;
    }

    public static class CityItem {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
