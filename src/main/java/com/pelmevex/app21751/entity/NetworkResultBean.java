/*
 * Pairs a title with an arbitrary Object param. The constructor sets both, and setters can replace
 * either later.
 */
package com.pelmevex.app21751.entity;

import java.io.Serializable;

public class NetworkResultBean implements Serializable {
    /**
     * Because param is typed Object, readers must cast it back, and serializing an instance fails
     * if param is not Serializable.
     */
    private Object param;
    private String title;

    public NetworkResultBean(String title, Object param) {
        this.title = title;
        this.param = param;
    }

    public Object getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
