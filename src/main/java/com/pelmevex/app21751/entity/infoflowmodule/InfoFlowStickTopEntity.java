/*
 * Its items are ModuleItemEntity values, and it adds a single int show field.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;

/**
 * A module that holds other modules (its items).
 */
public class InfoFlowStickTopEntity extends ModuleItemBaseData<ModuleItemEntity> {

    /**
     * An int stored as given; it is 0 when never set.
     */
    public int show;

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
