package com.wangjing.dbhelper.model;

/**
 * A hidden entry sent along with a classified post's form.
 */
public class ClassifyHiddenDataEntity {
}
