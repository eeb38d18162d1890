/*
 * Describes a goods module whose items are ItemsBean entries, each with a title, an image, a
 * price, a direct link and a need_login value.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;

import java.io.Serializable;

public class InfoFlowGoodsEntity extends ModuleItemBaseData<InfoFlowGoodsEntity.ItemsBean> {

    public static class ItemsBean implements Serializable {
        public String title;
        public String image;
        /**
         * Kept as a String, so any formatting or currency text passes through as given, and no
         * arithmetic is done on it here.
         */
        public String price;
        public String direct;
        /**
         * An int, not a boolean. setNeed_login stores any value unchanged, so callers decide which
         * values count.
         */
        public int need_login;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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
