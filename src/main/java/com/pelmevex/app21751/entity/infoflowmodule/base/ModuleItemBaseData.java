/*
 * Generic base for module data: title-bar fields plus a List<T> of items, where each subclass
 * fixes T to its item type, as TextTopicEntiy does with InfoFlowListEntity. All fields are public
 * and also have getters and setters. The class is Serializable, but Java serialization only
 * succeeds if the objects in items are Serializable too, because the list is written with the
 * rest.
 */
package com.pelmevex.app21751.entity.infoflowmodule.base;

import java.io.Serializable;
import java.util.List;

/**
 * The fields most modules share: the title bar (title, show_title, desc_status, desc_content and
 * its link desc_direct or direct) and the module's items.
 */
public class ModuleItemBaseData<T> implements Serializable {

    public int id;
    public String title;
    /**
     * show_title and desc_status are int flags that stay 0 when not sent.
     */
    public int show_title;
    public int desc_status;
    public String desc_content;
    public String desc_direct;
    public String direct;
    /**
     * Null when not sent. Because of type erasure, nothing checks the elements against T when the
     * list is filled by reflection, so a mismatch only shows up as a ClassCastException when an
     * item is read as T.
     */
    public List<T> items;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public String getDesc_content() {
        return desc_content;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public String getDesc_direct() {
        return desc_direct;
    }

    public void setDesc_direct(String desc_direct) {
        this.desc_direct = desc_direct;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
