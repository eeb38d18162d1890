/*
 * Describes a topic recommendation module. Each ItemsBean holds an id, a name, an icon, a desc and
 * a direct link, and the module adds a show_layer int.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;

import java.io.Serializable;

public class InfoFlowTopicRecommendEntity extends ModuleItemBaseData<InfoFlowTopicRecommendEntity.ItemsBean> {

    /**
     * An int rather than a boolean, so any value set is kept as given.
     */
    public int show_layer;

    public int getShow_layer() {
        return show_layer;
    }

    public void setShow_layer(int show_layer) {
        this.show_layer = show_layer;
    }

    /**
     * Has no need_login field, unlike most item beans in this package.
     */
    public static class ItemsBean implements Serializable {
        public int id;
        public String name;
        public String icon;
        public String desc;
        public String direct;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
