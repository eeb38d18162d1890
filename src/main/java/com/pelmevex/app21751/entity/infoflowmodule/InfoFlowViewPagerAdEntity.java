/*
 * Holds a paged ad block: an int type and a list of Item entries, each with an id, title, image,
 * direct link, need_login and advert_show. It is a standalone Serializable bean, not a
 * ModuleItemBaseData subclass. Only Item has a boolean hasPv, and it has no getter or setter, so
 * it is read and written through the field.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import java.util.List;
import java.io.Serializable;

public class InfoFlowViewPagerAdEntity implements Serializable {

    public int type;
    /**
     * getItems returns this same list reference, not a copy. It is null until set.
     */
    public List<Item> items;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public static class Item implements Serializable {
        /** The ad was reported as seen. */
        public boolean hasPv;
        public int id;
        public String title;
        public String image;
        public String direct;
        public int need_login;
        /**
         * An int stored as given; nothing in this class links it to hasPv.
         */
        public int advert_show;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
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

        public int getAdvert_show() {
            return advert_show;
        }

        public void setAdvert_show(int advert_show) {
            this.advert_show = advert_show;
        }
    }
}
