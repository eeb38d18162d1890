package com.pelmevex.app21751.classify.entity;

/**
 * A place a post can be pinned in.
 */
public class TopLocationEntity {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
