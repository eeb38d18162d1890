/*
 * A Serializable pair of a name and a list of strings, each with a getter and setter. The list is
 * null when not sent, and serialization succeeds only if the list object assigned to it is itself
 * Serializable.
 */
package com.pelmevex.app21751.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * A company's certification: its name and the certified facts.
 */
public class RenZhengItemEntity implements Serializable {

    private String name;
    private List<String> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
