/*
 * A module whose items are plain InfoFlowListEntity articles; it adds no fields.
 */
package com.pelmevex.app21751.entity.infoflowmodule;

import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;

public class InfoFlowSectionRecommendEntity extends ModuleItemBaseData<InfoFlowListEntity> {
}
