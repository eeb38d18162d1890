/*
 * Describes a picture navigation module. Its items are ItemsBean entries with a title, icon,
 * direct link and need_login value, and the module adds one item_per_row value shared by all of
 * them.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;

import java.io.Serializable;

public class InfoFlowPicNavigationEntity extends ModuleItemBaseData<InfoFlowPicNavigationEntity.ItemsBean> {

    /**
     * A plain int with no lower bound enforced, so a 0 or negative value is stored and returned as
     * given.
     */
    public int item_per_row;

    public int getItem_per_row() {
        return item_per_row;
    }

    public void setItem_per_row(int item_per_row) {
        this.item_per_row = item_per_row;
    }

    public static class ItemsBean implements Serializable {
        public String title;
        public String icon;
        public String direct;
        public int need_login;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }
    }
}
