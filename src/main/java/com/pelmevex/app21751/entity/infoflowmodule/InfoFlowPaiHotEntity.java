/*
 * Describes a hot-moments module whose ItemsBean entries each hold an int id, an image, content
 * text and a direct link. Unlike most item beans here, it has no need_login field.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;

import java.io.Serializable;

public class InfoFlowPaiHotEntity extends ModuleItemBaseData<InfoFlowPaiHotEntity.ItemsBean> {

    public static class ItemsBean implements Serializable {
        /**
         * Defaults to 0 when never set.
         */
        public int id;
        public String image;
        public String content;
        public String direct;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
