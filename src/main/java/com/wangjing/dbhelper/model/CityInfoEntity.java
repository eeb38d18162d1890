/*
 * A plain holder for one kept city: an id, the city's id and its name, filled either field by
 * field through the setters or all at once through the full constructor.
 */
package com.wangjing.dbhelper.model;

/**
 * A city the user keeps for the weather, on the device.
 */
public class CityInfoEntity {
    /**
     * A boxed Long, so unlike the String fields' neighbours it can be null until an id is
     * assigned.
     */
    private Long id;
    private String city_id;
    private String city_name;

    public CityInfoEntity() {
    }

    public CityInfoEntity(Long id, String city_id, String city_name) {
        this.id = id;
        this.city_id = city_id;
        this.city_name = city_name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
