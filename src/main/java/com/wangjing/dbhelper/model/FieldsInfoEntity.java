package com.wangjing.dbhelper.model;

/**
 * One field of a classified post's publish form.
 */
public class FieldsInfoEntity {
}
