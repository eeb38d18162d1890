/*
 * Handles a tap on one hot-video tile; HotVideoItemAdapter builds one per bind, and
 * NoDoubleClickListener calls onNoDoubleClick. The last tile opens the parent module entity's
 * direct, and any other tile opens its own item's direct. A click is then reported with type 219,
 * which is the hot-video module's view type, along with the module index and the item sid.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowHotVideoEntity;

import lib.base.core.util.CommonUtils;
import common.app.core.util.StatisticsUtils;
import listener.NoDoubleClickListener;

public class HotVideoItemClickListener extends NoDoubleClickListener {
    final HotVideoItemAdapter itemAdapter;
    final InfoFlowHotVideoEntity.ItemsBean bean;

    public HotVideoItemClickListener(HotVideoItemAdapter itemAdapter, InfoFlowHotVideoEntity.ItemsBean bean) {

        this.itemAdapter = itemAdapter;
        this.bean = bean;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Whether this is the last tile is checked again at tap time against the adapter's current
        // list, not taken from the bind.
        if (itemAdapter.getItems().indexOf(bean) == itemAdapter.getItems().size() - 1) {
            CommonUtils.openDirect(itemAdapter.getAdapterContext(), itemAdapter.hotVideoAdapter.getEntity().direct, 0);
        } else {
            CommonUtils.openDirect(itemAdapter.getAdapterContext(), bean.direct, 0);
        }
        StatisticsUtils.reportClick(219,0,itemAdapter.index,bean.sid);
    }
}
