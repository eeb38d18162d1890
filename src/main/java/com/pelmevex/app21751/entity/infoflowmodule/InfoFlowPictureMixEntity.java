/*
 * A module whose items are ItemsBean, a subclass of InfoFlowListEntity that adds nothing.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;

public class InfoFlowPictureMixEntity extends ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> {

    public static class ItemsBean extends InfoFlowListEntity {
    }
}
