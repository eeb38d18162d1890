/*
 * Models an item with title, subtitle and description fields, plus two lists: typed NumsEntity
 * rows and a loosely typed items list. NumsEntity is an inner class holding one row's icon,
 * titles, number text, direct string and mark settings. The outer object keeps references to both
 * lists, and the getters hand back those same lists, so changes made through a returned list show
 * up in the entity.
 */
package com.pelmevex.app21751.entity.my;

import java.util.List;

public class PersonWorksItemEntity {

    private String desc_direct;
    private int desc_status;
    private String title;
    /**
     * show_title is a String here while desc_status is an int, so checking it against a flag value
     * takes a string comparison.
     */
    private String show_title;
    private String desc_content;
    private String sub_title;
    /**
     * Null until setNums is called, and getNums returns it as-is, so callers must handle a null
     * list.
     */
    private List<NumsEntity> nums;
    /**
     * The element type is Object, so readers must check each item's runtime type before casting
     * it.
     */
    private List<Object> items;

    public String getDesc_direct() {
        return desc_direct;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public String getTitle() {
        return title;
    }

    public String getShow_title() {
        return show_title;
    }

    public String getDesc_content() {
        return desc_content;
    }

    public String getSub_title() {
        return sub_title;
    }

    public List<NumsEntity> getNums() {
        return nums;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setDesc_direct(String desc_direct) {
        this.desc_direct = desc_direct;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShow_title(String show_title) {
        this.show_title = show_title;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setNums(List<NumsEntity> nums) {
        this.nums = nums;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    /**
     * This is a non-static inner class, so every instance is tied to an enclosing
     * PersonWorksItemEntity and must be created as outer.new NumsEntity().
     */
    public class NumsEntity {

        private String icon;
        private String title;
        private String sub_title;
        /**
         * The number is kept as text, so any arithmetic or numeric formatting needs the caller to
         * parse it first.
         */
        private String num;
        private String direct;

        // 是否显示图标, 0:不显示, 1:显示
        private int mark_show;
        // 图标内容
        private String mark_test;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getNum() {
            return num;
        }

        public String getDirect() {
            return direct;
        }

        public int getMark_show() {
            return mark_show;
        }

        public String getMark_test() {
            return mark_test;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public void setMark_show(int mark_show) {
            this.mark_show = mark_show;
        }

        public void setMark_test(String mark_test) {
            this.mark_test = mark_test;
        }
    }
}
