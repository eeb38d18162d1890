package com.qianfanyun.skinlibrary.bean.config;

import java.util.List;

/** The right part of a top bar: a row of entrance icons. */
public class Right {

    private List<Entrance> flat_entrances;

    public List<Entrance> getFlat_entrances() {
        return flat_entrances;
    }

    public void setFlat_entrances(List<Entrance> flat_entrances) {
        this.flat_entrances = flat_entrances;
    }
}
