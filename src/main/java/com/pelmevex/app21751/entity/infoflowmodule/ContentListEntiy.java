package com.pelmevex.app21751.entity.infoflowmodule;

import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;

/**
 * Content shown as a grid (style 1) or a list (style 2).
 */
public class ContentListEntiy extends ModuleItemBaseData<InfoFlowListEntity> {

    private int style;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
