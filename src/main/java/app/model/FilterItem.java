package app.model;

/**
 * One entry of a filter.
 */
public class FilterItem {
    public String name;
    public String value;
}
