/*
 * Its items are ModuleItemEntity values. It adds a title tag text and colour, plus its own
 * need_login value.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;

/**
 * A module that holds other modules (its items).
 */
public class InfoFlowSpecialEntity extends ModuleItemBaseData<ModuleItemEntity> {

    public String title_tag_text;
    /**
     * The colour is kept as a String, so its format is whatever the sender used; no parsing
     * happens here.
     */
    public String title_tag_color;
    public int need_login;

    public String getTitle_tag_text() {
        return title_tag_text;
    }

    public void setTitle_tag_text(String title_tag_text) {
        this.title_tag_text = title_tag_text;
    }

    public String getTitle_tag_color() {
        return title_tag_color;
    }

    public void setTitle_tag_color(String title_tag_color) {
        this.title_tag_color = title_tag_color;
    }

    public int getNeed_login() {
        return need_login;
    }

    public void setNeed_login(int need_login) {
        this.need_login = need_login;
    }
}
