/*
 * Holds a user asset block: assign_status and assign_url, plus a list of ItemsBean entries, each
 * with value, text and direct strings. It is a standalone Serializable bean rather than a
 * ModuleItemBaseData subclass, so it keeps its own items list.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import java.util.List;
import java.io.Serializable;

public class InfoFlowUserAssetEntity implements Serializable {

    public int assign_status;
    public String assign_url;
    /**
     * getItems returns this same list, not a copy. It is null until set.
     */
    public List<ItemsBean> items;

    public int getAssign_status() {
        return assign_status;
    }

    public void setAssign_status(int assign_status) {
        this.assign_status = assign_status;
    }

    public String getAssign_url() {
        return assign_url;
    }

    public void setAssign_url(String assign_url) {
        this.assign_url = assign_url;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean implements Serializable {
        /**
         * value is a String, not a number, so it is handled as text, and no arithmetic is done on
         * it here.
         */
        public String value;
        public String text;
        public String direct;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
