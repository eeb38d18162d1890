/*
 * Specialises ModuleItemBaseData to its own ItemsBean items. Each item has an icon, a title,
 * direct link text and a need_login flag. The module adds one style int for the whole banner.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;

import java.io.Serializable;

public class InfoFlowBigPicBannerEntity extends ModuleItemBaseData<InfoFlowBigPicBannerEntity.ItemsBean> {

    /**
     * Public, with a getter and setter as well, so it can be changed either way; it reads 0 when
     * unset.
     */
    public int style;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Serializable, so each item can be written out on its own; its fields are all ints and
     * Strings.
     */
    public static class ItemsBean implements Serializable {
        public String icon;
        public String title;
        public String direct;
        /**
         * An int rather than a boolean, so callers test it against a number; it reads 0 when
         * absent.
         */
        public int need_login;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
