/*
 * Pairs a field id with its value, both as strings, through plain getters and setters; either may
 * be null until set.
 */
package com.pelmevex.app21751.classify.entity;

public class FieldsEntity {

    public String field_id;
    public String value;

    public String getField_id() {
        return field_id;
    }

    public String getValue() {
        return value;
    }

    public void setField_id(String field_id) {
        this.field_id = field_id;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
