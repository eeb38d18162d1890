package com.wangjing.dbhelper.model;

/**
 * One field of a classified post's publish form.
 */
public class FieldsInfoEntity {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
