/*
 * Bundles a list of module items with an InitStartEntity so both can be passed around as one
 * value. The constructor sets both, and setters can replace either.
 */
package com.pelmevex.app21751.entity;

import com.qianfanyun.base.entity.InitStartEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class StartMultiEntity {
    /**
     * Stores the list reference as passed, and null is accepted.
     */
    private List<ModuleItemEntity> adListEntity;
    private InitStartEntity initStartEntity;

    public StartMultiEntity(List<ModuleItemEntity> adListEntity, InitStartEntity initStartEntity) {
        this.adListEntity = adListEntity;
        this.initStartEntity = initStartEntity;
    }

    public List<ModuleItemEntity> getAdListEntity() {
        return adListEntity;
    }

    public InitStartEntity getInitStartEntity() {
        return initStartEntity;
    }

    public void setAdListEntity(List<ModuleItemEntity> adListEntity) {
        this.adListEntity = adListEntity;
    }

    public void setInitStartEntity(InitStartEntity initStartEntity) {
        this.initStartEntity = initStartEntity;
    }

}
