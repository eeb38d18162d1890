/*
 * Handles a tap on one text-grid cell. It opens the cell's direct target, passing the item's
 * need_login flag, and then reports the click with the grid module's type, its feed offset and the
 * item id.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowTextGridEntity;

import lib.base.core.util.CommonUtils;
import common.app.core.util.StatisticsUtils;
import listener.NoDoubleClickListener;

/**
 * Click handler for one grid cell; its action runs from onNoDoubleClick.
 */
public class InfoFlowTextGridItemClickListener extends NoDoubleClickListener {

    /**
     * Supplies the Context and the module offset that was recorded when the item adapter was
     * built.
     */
    public final InfoFlowTextGridItemAdapter itemAdapter;
    public final InfoFlowTextGridEntity.ItemsBean itemBean;

    public InfoFlowTextGridItemClickListener(InfoFlowTextGridItemAdapter itemAdapter, InfoFlowTextGridEntity.ItemsBean item) {
        this.itemAdapter = itemAdapter;
        this.itemBean = item;
    }

    @Override
    public void onNoDoubleClick(View view) {
        Context context = InfoFlowTextGridItemAdapter.getContext(itemAdapter);
        CommonUtils.openDirect(context, itemBean.direct, itemBean.need_login);
        StatisticsUtils.reportClick(
                2106,
                0,
                itemAdapter.position,
                itemBean.id
        );
    }
}
