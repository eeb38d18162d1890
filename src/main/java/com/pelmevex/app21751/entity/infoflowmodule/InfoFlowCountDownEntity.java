/*
 * Holds one countdown module: a single long end_time on top of whatever ModuleItemBaseData keeps,
 * typed so that its items are ItemsBean. Each ItemsBean carries the title, icon and subscript
 * values of one entry plus its direct link and need_login value. Every field is public and also
 * has a plain getter and setter, so both paths read and write the same storage with no checks.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;

import java.io.Serializable;

public class InfoFlowCountDownEntity extends ModuleItemBaseData<InfoFlowCountDownEntity.ItemsBean> {

    /**
     * A long rather than an int, so values past 2147483647 fit. The unit is not fixed here, and
     * nothing in this class compares it with the clock.
     */
    public long end_time;

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public static class ItemsBean implements Serializable {
        public String title;
        public String icon;
        public int subscript;
        public String subscript_icon;
        public String subscript_content;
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

        public int getSubscript() {
            return subscript;
        }

        public void setSubscript(int subscript) {
            this.subscript = subscript;
        }

        public String getSubscript_icon() {
            return subscript_icon;
        }

        public void setSubscript_icon(String subscript_icon) {
            this.subscript_icon = subscript_icon;
        }

        public String getSubscript_content() {
            return subscript_content;
        }

        public void setSubscript_content(String subscript_content) {
            this.subscript_content = subscript_content;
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
