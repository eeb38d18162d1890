/*
 * Describes an icon entrance module whose items are Item entries (title, icon, direct link,
 * need_login). It adds four int layout values for the whole module: item_per_row, row_num,
 * show_slider and icon_style. The layout values live on the module, not on each Item, so every
 * Item in one module shares them.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;

import java.io.Serializable;

public class InfoFlowIconEntranceEntity extends ModuleItemBaseData<InfoFlowIconEntranceEntity.Item> {

    /**
     * Nothing here keeps this above zero, so a 0 or a negative value reaches callers unchanged.
     */
    public int item_per_row;
    public int row_num;
    /**
     * An int rather than a boolean, so values other than 0 and 1 are stored as given.
     */
    public int show_slider;
    public int icon_style;

    public int getItem_per_row() {
        return item_per_row;
    }

    public void setItem_per_row(int item_per_row) {
        this.item_per_row = item_per_row;
    }

    public int getRow_num() {
        return row_num;
    }

    public void setRow_num(int row_num) {
        this.row_num = row_num;
    }

    public int getShow_slider() {
        return show_slider;
    }

    public void setShow_slider(int show_slider) {
        this.show_slider = show_slider;
    }

    public int getIcon_style() {
        return icon_style;
    }

    public void setIcon_style(int icon_style) {
        this.icon_style = icon_style;
    }

    public static class Item implements Serializable {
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
