/*
 * A plain bean for one search hit on a category; SearchClassifyAdapter shows its name and total in
 * each row.
 */
package com.pelmevex.app21751.classify.entity;

/**
 * A category found by a keyword search, with how many posts in it match.
 */
public class SearchCategoriesEntity {
    /**
     * An int here, while CategoryDetailEntity keeps its id as text.
     */
    public int id;
    public String name;
    public int total;
    /**
     * Whether the category has sub-categories; it is false when not set.
     */
    public boolean hasChildren;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }
}
